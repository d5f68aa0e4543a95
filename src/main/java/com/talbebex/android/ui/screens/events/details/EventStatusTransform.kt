package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventStatusModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class EventStatusTransform(
    private val viewModel: EventDetailsViewModel
) {
    /**
     * Emits the status for the viewed event, or a single `null` when no ID is given.
     *
     * @param collector The collector to collect the event status.
     * @param value The ID the status is looked up for, or `null`.
     */
    suspend operator fun invoke(
        collector: FlowCollector<EventStatusModel?>,
        value: Long?
    ) {
        // With no ID, this emits one `null` and completes, so the collector is not left waiting.
        // Otherwise the value is passed as the user ID.
        val flow = if (value == null) {
            flowOf(value = null)
        } else {
            viewModel.dataManager.getEventStatusFlow(
                eventId = viewModel.eventId,
                attendeeId = value
            )
        }
        collector.emitAll(
            flow = flow
        )
    }
}
