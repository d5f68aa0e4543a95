/*
 * Shows the manage-bookings button only when booking actions cannot be changed and at least one
 * booking exists; an empty list gives false.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel

internal class ManageBookingsButtonFilter {
    suspend operator fun invoke(
        allowChangeBookingAction: Boolean,
        eventBookings: List<EventBookingDataModel>
    ): Boolean {
        return !allowChangeBookingAction && eventBookings.isNotEmpty()
    }
}
