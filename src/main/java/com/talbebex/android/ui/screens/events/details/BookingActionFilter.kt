/*
 * True only for club events that are not one-to-one events; every other combination returns false.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel

internal class BookingActionFilter {
    suspend operator fun invoke(isClubEvent: Boolean, event: EventDataModel): Boolean {
        return isClubEvent && !event.isOneToOneEvent
    }
}
