/*
 * Requests bookings for one event from the view model's data manager, bounded by the stored
 * event's start and end date-times.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel
import kotlinx.coroutines.CoroutineScope

internal class EventBookingsRequest(
    private val eventId: Long,
    private val viewModel: EventDetailsViewModel,
    private val scope: CoroutineScope,
    private val event: EventDataModel
) {
    suspend operator fun invoke() {
        val startTime = event.startDateTime
        val endTime = event.endDateTime
        // The id sent is the constructor's eventId, not one read from event, so both must describe
        // the same event.
        viewModel.dataManager.requestEventBookings(eventId, startTime, endTime)
    }
}
