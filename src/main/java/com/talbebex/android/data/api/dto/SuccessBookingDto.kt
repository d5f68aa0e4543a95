/*
 * Booking result with four nullable parts; as a plain class, equality is by reference.
 */
package com.talbebex.android.data.api.dto

class SuccessBookingDto(
    val bookedEventId: Long?,
    val eventItems: List<EventDto>?,
    val packagePurchase: PackagePurchaseDto?,
    val sponsoredPromotion: SponsoredPromotionViewDto?,
)
