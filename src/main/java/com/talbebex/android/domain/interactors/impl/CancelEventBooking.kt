/*
 * Cancels a user's event booking through the API, stores the returned booking locally, then
 * removes that event from the phone calendar.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventBookingDto

internal suspend fun EventSubDataManagerImpl.cancelEventBookingSuspend(eventId: Long, userId: Long) {
    val eventBooking: EventBookingDto? = apiCall(errorMapper, true) {
        apiHelper.cancelEventBookingSuspend(eventId, userId)
    }
    saveEntityHelper.saveEventBooking(eventBooking)
    phoneCalendarHelper.removeEvents(listOf(eventId))
}
