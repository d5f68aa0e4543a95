/*
 * Shows joining instructions only when they are non-empty, and when booking actions can be
 * changed, also requires at least one booking.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventDataModel

internal class JoiningInstructionsFilter {
    suspend operator fun invoke(
        allowChangeBookingAction: Boolean,
        event: EventDataModel,
        eventBookings: List<EventBookingDataModel>
    ): Boolean {
        // Example: instructions present and no bookings gives true when changes are not allowed,
        // and false when they are.
        return if (!allowChangeBookingAction) {
            event.joiningInstructions.isNotEmpty()
        } else {
            event.joiningInstructions.isNotEmpty() && eventBookings.isNotEmpty()
        }
    }
}
