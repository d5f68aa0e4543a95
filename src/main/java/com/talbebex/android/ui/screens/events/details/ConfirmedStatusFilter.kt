package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventBookingModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `FlowCollector<List<EventBookingModel>>` that keeps only the event bookings
 * whose status is `1` and emits them downstream.
 */
class ConfirmedStatusFilter(
    private val downstream: FlowCollector<List<EventBookingModel>>
) : FlowCollector<List<EventBookingModel>> {
    /**
     * Every upstream list produces exactly one downstream emission, even an empty one, so bookings
     * that drop out of status `1` clear the list.
     */
    override suspend fun emit(value: List<EventBookingModel>) {
        val filtered = value.filter { it.bookingStatus == EventBookingModel.BOOKING_STATUS_ATTENDING }
        downstream.emit(value = filtered)
    }
}
