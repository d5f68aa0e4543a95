/*
 * Groups a purchase and its status with an optional sponsored promotion, the only nullable part.
 */
package com.talbebex.android.data.api.dto

data class OnDemandObjectPurchaseResponseDto(
    val onDemandPurchase: OnDemandObjectPurchaseDto,
    val onDemandPurchaseStatus: OnDemandObjectPurchaseStatusDto,
    val sponsoredPromotion: SponsoredPromotionViewDto?,
)
