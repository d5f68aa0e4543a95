package com.talbebex.android.domain.models.on_demand_objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Not a TalbebexObjectModel. objectText and objectUrl may each be null.
 */
@Entity
class OnDemandObjectPurchaseStatusModel(
    @PrimaryKey val onDemandPurchaseId: Long,
    val active: Boolean,
    val objectText: String?,
    val objectUrl: String?
)
