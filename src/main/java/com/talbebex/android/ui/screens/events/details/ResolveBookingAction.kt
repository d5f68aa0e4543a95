/*
 * Decides which booking action the event details screen offers. Conditions are tested in priority
 * order and the first match wins; nullable flags pass through ifNullSetFalse.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel.BookingAction

internal fun resolveBookingAction(
  event: EventDataModel,
  statusModel: EventStatusModel?,
  booking: EventBookingModel?
): BookingAction = when {
    // Cancellation is checked first, so a canceled event offers no action even when booking flags
    // are set.
    event.isCanceled -> BookingAction.NO_ACTION
    // Either the event's own status or the separately supplied statusModel can enable booking.
    event.eventStatus.canBook.ifNullSetFalse() ||
        (statusModel?.canBook).ifNullSetFalse() -> BookingAction.MAKE_BOOKING
    // External booking needs both the flag and a non-null URL.
    event.eventStatus.externalBookingAvailable.ifNullSetFalse() &&
        event.externalBookingUrl != null -> BookingAction.MAKE_EXTERNAL_BOOKING
    // An existing booking with status 3 or 1 rules out joining the wait list
    event.eventStatus.waitListAvailable.ifNullSetFalse() &&
        booking?.bookingStatus != EventBookingModel.BOOKING_STATUS_WAITLIST &&
        booking?.bookingStatus != EventBookingModel.BOOKING_STATUS_ATTENDING -> BookingAction.JOIN_WAIT_LIST
    else -> BookingAction.NO_ACTION
}
