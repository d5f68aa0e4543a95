/*
 * Room entity for one purchase of an on-demand object, tied to it by onDemandId; firstPurchasedAt
 * and expiresAt may be null.
 */
package com.talbebex.android.domain.models.on_demand_objects

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * The indexed columns support queries by object, purchase status and creation time.
 */
@Entity(indices = [Index("createdAt"), Index("onDemandId"), Index("status")])
class OnDemandObjectPurchaseModel(
    @PrimaryKey override val id: Long,
    override val createdAt: Date,
    override val updatedAt: Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    val onDemandId: Long,
    val status: String,
    val firstPurchasedAt: Date?,
    val expiresAt: Date?
) : TalbebexObjectModel
