/*
 * Room entity keeping a text label per id under a providerId.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PackageBandNameModel(@PrimaryKey val id: Long, val providerId: Long, val text: String) {
}
