/*
 * Checks in to an event, saves the returned status for userId and returns the saver's Long.
 */
package com.talbebex.android.domain.interactors.impl

internal suspend fun EventSubDataManagerImpl.checkInEventSuspend(eventId: Long, userId: Long): Long {
    val eventStatus = apiCall(errorMapper, true) {
        apiHelper.checkInEventSuspend(eventId)
    }
    return saveEntityHelper.saveEventStatus(eventId, eventStatus, userId)
}
