/*
 * Room entity storing an on-demand object's available actions, optional payment options and
 * optional projected purchase expiry.
 */
package com.talbebex.android.domain.models.on_demand_objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.base.android.EncodedArray
import java.util.Date

/**
 * The primary key is the object id, so each object has at most one status row.
 */
@Entity
class OnDemandObjectStatusModel(
    @PrimaryKey val onDemandObjectId: Long,
    val availableActions: EncodedArray<String>,
    val paymentOptions: EncodedArray<String>?,
    val purchaseWouldExpireAt: Date?
)
