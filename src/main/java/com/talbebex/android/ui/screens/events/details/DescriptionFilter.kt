/*
 * True when booking actions may be changed or the event is a club event.
 */
package com.talbebex.android.ui.screens.events.details

internal class DescriptionFilter {
    suspend operator fun invoke(allowChangeBookingAction: Boolean, isClubEvent: Boolean): Boolean {
        return allowChangeBookingAction || isClubEvent
    }
}
