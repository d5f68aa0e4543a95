/*
 * For each emitted Long, requests the event status for the view model's current event id, passing
 * that value along.
 */
package com.talbebex.android.ui.screens.events.details

import kotlinx.coroutines.flow.FlowCollector

class UserBookedEventStatusCollector(
    private val viewModel: EventDetailsViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel.dataManager.requestEventStatusSuspend(viewModel.eventId, value)
    }
}
