/*
 * Stores one cancellation policy as a Room table row, with refund settings such as whether auto
 * refund is on and its period as text.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CancellationPolicyModel(
    @PrimaryKey val id: Long,
    val created: Long,
    val gcStatus: Int,
    val objectScope: Int,
    val updated: Long,
    val visibility: Int,
    val packagePurchaseGiftPackageId: Long,
    val packagePurchaseGiftPackageType: Long,
    val refundPackagePurchase: Boolean,
    val thirdPartyChargeGiftPackageId: Long,
    val thirdPartyChargeGiftPackageType: Long,
    val autoRefundPeriod: String,
    val enableAutoRefund: Boolean
)
