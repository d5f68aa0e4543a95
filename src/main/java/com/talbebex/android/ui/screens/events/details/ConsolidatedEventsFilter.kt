/*
 * Returns true only when online booking is checked, the caller asks for consolidated display, the
 * event itself allows it, and no booking is in the attending or waitlist state.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventBookingModel

internal class ConsolidatedEventsFilter {
    suspend operator fun invoke(
        shouldCheckOnlineBooking: Boolean,
        showConsolidated: Boolean,
        event: EventDataModel,
        eventBookings: List<EventBookingDataModel>
    ): Boolean {
        // An empty booking list passes the none check, so having no bookings never blocks the
        // result.
        return shouldCheckOnlineBooking && showConsolidated && event.showConsolidated &&
                eventBookings.none { it.bookingState == EventBookingModel.BOOKING_STATUS_ATTENDING || it.bookingState == EventBookingModel.BOOKING_STATUS_WAITLIST }
    }
}
