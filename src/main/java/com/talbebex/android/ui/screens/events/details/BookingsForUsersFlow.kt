package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventBookingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `Flow<List<EventBookingModel>>` that emits each list of the source flow
 * reduced to the bookings whose status is not `0`.
 */
class BookingsForUsersFlow(
    private val source: Flow<List<EventBookingModel>>
) : Flow<List<EventBookingModel>> {
    /**
     * Each call collects the source again, wrapping this collector in a fresh filter, so the order
     * of the lists is kept.
     */
    override suspend fun collect(collector: FlowCollector<List<EventBookingModel>>) {
        source.collect(NonZeroStatusFilter(collector))
    }
}
