/*
 * Cancels an event's place reservation, returning the API call's result.
 */
package com.talbebex.android.domain.interactors.impl

internal suspend fun EventSubDataManagerImpl.cancelPlaceReservationSuspend(eventId: Long) =
    apiCall(errorMapper, true) {
        apiHelper.cancelReserveEventBookingSuspend(eventId)
    }
