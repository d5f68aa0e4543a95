/*
 * Room entity for an interest keyed by id; only parentId can change after creation, and it
 * defaults to 0.
 */
package com.talbebex.android.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class InterestModel(
    @PrimaryKey val id: Long,
    val title: String,
    val status: Long,
    val updated: Long,
    val imageId: String,
    var parentId: Long = 0
)
