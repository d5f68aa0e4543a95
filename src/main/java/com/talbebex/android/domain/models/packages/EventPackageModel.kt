/*
 * Room entity linking an event to a package of a given type.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * By default the id joins the three fields with "|": event 5, package 2 and type T give "5|2|T",
 * so a repeated triple produces the same key.
 */
@Entity(indices = [Index("eventId"), Index("packageId"), Index("packageType")])
class EventPackageModel(
    val eventId: Long,
    val packageId: Long,
    val packageType: String,
    @PrimaryKey val id: String = "$eventId|$packageId|$packageType"
)
