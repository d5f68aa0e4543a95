package com.talbebex.android.domain.models.on_demand_objects

import com.talbebex.android.domain.models.TalbebexObjectModel
import java.util.Date

/**
 * status is a plain String. firstPurchasedAt and expiresAt may both be null.
 */
class OnDemandObjectPurchaseModel(
    override val id: Long,
    override val createdAt: Date,
    override val updatedAt: Date,
    override val objectScope: Int,
    override val gcStatus: Int,
    val onDemandId: Long,
    val status: String,
    val firstPurchasedAt: Date?,
    val expiresAt: Date?
) : TalbebexObjectModel
