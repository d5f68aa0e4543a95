/*
 * Pairs a single course booking with an optional sponsored promotion view.
 */
package com.talbebex.android.data.api.dto

data class CourseBookingResponseDto(
    val courseBooking: CourseBookingDto,
    val sponsoredPromotion: SponsoredPromotionViewDto?,
)
