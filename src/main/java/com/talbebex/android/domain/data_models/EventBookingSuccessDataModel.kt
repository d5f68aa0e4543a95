/*
 * Holds a booking result and picks its ids from the server response, falling back to the values
 * passed in.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.data.api.dto.SponsoredPromotionViewDto
import com.talbebex.android.data.api.dto.SuccessBookingDto

class EventBookingSuccessDataModel(
    val eventId: Long,
    val eventBookingSuccessDto: SuccessBookingDto? = null,
    val sponsoredPromotion: SponsoredPromotionViewDto? = null
) : DataModel {

    /**
     * Uses the constructor eventId when there is no response.
     */
    val bookedEventId: Long
        get() = eventBookingSuccessDto?.bookedEventId ?: eventId

    /**
     * The response's promotion wins over the standalone one.
     */
    val sponsoredPromotionViewId:Long?
        get() = (eventBookingSuccessDto?.sponsoredPromotion?: sponsoredPromotion?.run { this })?.viewId

}
