package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventBookingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `Flow<List<EventBookingModel>>` that emits each list of the source flow
 * reduced to the bookings whose status is `1`.
 */
class ConfirmedBookingsFlow(
    private val source: Flow<List<EventBookingModel>>
) : Flow<List<EventBookingModel>> {
    /**
     * Each call collects the source again through a fresh filter, so the lists arrive in the
     * source's order.
     */
    override suspend fun collect(collector: FlowCollector<List<EventBookingModel>>) {
        source.collect(ConfirmedStatusFilter(collector))
    }
}
