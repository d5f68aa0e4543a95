/*
 * Consumer that saves a fetched month of events and records a user's attendance for that range.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.functions.Consumer

internal class UserAttendingMonthEventsConsumer(
    private val impl: EventSubDataManagerImpl,
    private val userId: Long,
    private val startFrom: Long,
    private val endFrom: Long
) : Consumer<List<EventDto>> {

    override fun accept(list: List<EventDto>) {
        // The ids from saving each event go to saveUserEventAttending with the same startFrom and
        // endFrom, tying the attendance to that range.
        impl.saveEntityHelper.saveListInTransaction(list, { impl.saveEntityHelper.saveEvent(it) }) { _, eventIds ->
            impl.saveEntityHelper.saveUserEventAttending(userId, startFrom, endFrom, eventIds)
        }
    }
}
