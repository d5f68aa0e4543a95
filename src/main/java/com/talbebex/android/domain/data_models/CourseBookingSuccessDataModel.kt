/*
 * Wraps a course booking result and resolves a single sponsored promotion view id from it.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.data.api.dto.CourseBookingResponseDto
import com.talbebex.android.data.api.dto.SponsoredPromotionViewDto

class CourseBookingSuccessDataModel(
    val courseBookingSuccessDto: CourseBookingResponseDto? = null,
    val sponsoredPromotion: SponsoredPromotionViewDto? = null
) : DataModel {

    fun getSponsoredPromotionViewId(): Long? {
        // The response's own promotion wins; the separate promotion is the fallback, and null
        // comes back when both are absent.
        return (courseBookingSuccessDto?.sponsoredPromotion ?: sponsoredPromotion)?.viewId
    }

}
