package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventBookingModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `FlowCollector<List<EventBookingModel>>` that keeps only the event bookings
 * whose status is not `0` and emits them downstream.
 */
class NonZeroStatusFilter(
    private val downstream: FlowCollector<List<EventBookingModel>>
) : FlowCollector<List<EventBookingModel>> {
    /**
     * Every upstream list produces exactly one downstream emission, even when filtering leaves it
     * empty, so collectors also see that no bookings remain.
     */
    override suspend fun emit(value: List<EventBookingModel>) {
        val filtered = value.filter { it.bookingStatus != EventBookingModel.BOOKING_STATUS_NOT_ATTENDING }
        downstream.emit(value = filtered)
    }
}
