package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BookingsForUsersTransform(
    private val viewModel: EventDetailsViewModel
) {
    /**
     * Emits the bookings for the viewed event of the current user and of the
     * given users, leaving out those whose status is `0`.
     *
     * @param collector The collector to emit the bookings to.
     * @param users The list of user profile models to get bookings for.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<EventBookingModel>>,
        users: List<UserProfileModel>
    ) {
        // The current user's ID always comes first. Duplicates are not removed, and an empty users
        // list still queries the current user.
        val userIds = buildList {
            add(viewModel.dataManager.currentLoginUserId)
            addAll(users.map { it.id })
        }
        val flow = viewModel.dataManager.getEventBookingsFlow(
            eventId = viewModel.eventId,
            attendeesIds = userIds
        )
        // This suspends for as long as the bookings flow keeps emitting, and returns only when it
        // completes.
        collector.emitAll(
            flow = BookingsForUsersFlow(source = flow)
        )
    }
}
