/*
 * Groups a list of booking records with an optional package purchase and sponsored promotion.
 */
package com.talbebex.android.data.api.dto

data class CourseBookingResponseV3Dto(
    val bookingRecords: List<CourseBookingDto>,
    val packagePurchase: PackagePurchaseDto?,
    val sponsoredPromotion: SponsoredPromotionViewDto?,
)
