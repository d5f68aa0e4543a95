/*
 * Joins an event's wait list through the API and saves the returned booking, returning the saved
 * result; a null API result returns null without saving.
 */
package com.talbebex.android.domain.interactors.impl

internal suspend fun EventSubDataManagerImpl.joinWaitList(eventId: Long): Long? {
    val booking = apiCall(
        errorMapper, true
    ) {
        apiHelper.joinWaitListSuspend(eventId)
    } ?: return null

    return saveEntityHelper.saveEventBooking(booking)

}
