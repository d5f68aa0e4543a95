/*
 * Room entity linking an on-demand object to a package of a given type.
 */
package com.talbebex.android.domain.models.packages

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * By default the id joins the three fields with "|": object 8, package 3 and type T give "8|3|T",
 * so each triple gets one key.
 */
@Entity(indices = [Index("onDemandObjectId"), Index("packageId"), Index("packageType")])
class OnDemandObjectPackageModel(
    val onDemandObjectId: Long,
    val packageId: Long,
    val packageType: String,
    @PrimaryKey val id: String = "$onDemandObjectId|$packageId|$packageType"
)
