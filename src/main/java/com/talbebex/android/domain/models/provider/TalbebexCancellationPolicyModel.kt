/*
 * Room entity holding policy text by id; text is mutable.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TalbebexCancellationPolicyModel(@PrimaryKey val id: Long, var text: String)
