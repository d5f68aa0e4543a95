package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ConfirmedBookingsTransform(
    private val viewModel: EventDetailsViewModel
) {
    /**
     * Emits the bookings for the viewed event of the current user and of the
     * given users, keeping only those whose status is `1`.
     *
     * @param collector The collector to emit the bookings to.
     * @param users The list of user profile models to get bookings for.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<EventBookingModel>>,
        users: List<UserProfileModel>
    ) {
        // The current user's ID comes first. A user already in users is queried twice, and an
        // empty list queries only the current user.
        val userIds = buildList {
            add(viewModel.dataManager.currentLoginUserId)
            addAll(users.map { it.id })
        }
        val flow = viewModel.dataManager.getEventBookingsFlow(
            eventId = viewModel.eventId,
            attendeesIds = userIds
        )
        // This suspends until the bookings flow completes.
        collector.emitAll(
            flow = ConfirmedBookingsFlow(source = flow)
        )
    }
}
