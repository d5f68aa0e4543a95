/*
 * Data class; the id and action list are non-null, while payment options and expiry date may be
 * null.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

data class OnDemandObjectStatusDto (
    val onDemandObjectId: Long,
    val availableActions: List<String>,
    val paymentOptions: List<String>?,
    val purchaseWouldExpireAt: Date?)
