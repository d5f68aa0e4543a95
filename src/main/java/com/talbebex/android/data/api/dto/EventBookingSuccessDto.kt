/*
 * Returns the booking records with an optional package purchase and sponsored promotion; only
 * bookingRecords is non-nullable.
 */
package com.talbebex.android.data.api.dto

data class EventBookingSuccessDto(
    val bookingRecords: List<EventBookingDto>,
    val packagePurchase: PackagePurchaseDto?,
    val sponsoredPromotion: SponsoredPromotionViewDto?,
)
