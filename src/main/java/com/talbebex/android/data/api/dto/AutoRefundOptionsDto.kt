/*
 * Optional auto-refund settings, all nullable: gift package ids and types, and whether package
 * purchases are refunded.
 */
package com.talbebex.android.data.api.dto

class AutoRefundOptionsDto(
    val packagePurchaseGiftPackageId: Long?,
    val packagePurchaseGiftPackageType: Long?,
    val refundPackagePurchase: Boolean?,
    val thirdPartyChargeGiftPackageId: Long?,
    val thirdPartyChargeGiftPackageType: Long?
)
