/*
 * Returns true when online booking should be checked, or when the non-club booking action is
 * anything other than NO_ACTION; false only when both fail.
 */
package com.talbebex.android.ui.screens.events.details

internal class BookButtonFilter {
    suspend operator fun invoke(
        shouldCheckOnlineBooking: Boolean,
        bookingActionNotClub: EventDetailsViewModel.BookingAction
    ): Boolean {
        return shouldCheckOnlineBooking || bookingActionNotClub != EventDetailsViewModel.BookingAction.NO_ACTION
    }
}
