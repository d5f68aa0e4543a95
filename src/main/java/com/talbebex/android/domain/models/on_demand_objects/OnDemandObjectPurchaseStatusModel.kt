package com.talbebex.android.domain.models.on_demand_objects

/**
 * Not a TalbebexObjectModel. objectText and objectUrl may each be null.
 */
class OnDemandObjectPurchaseStatusModel(
    val onDemandPurchaseId: Long,
    val active: Boolean,
    val objectText: String?,
    val objectUrl: String?
)
