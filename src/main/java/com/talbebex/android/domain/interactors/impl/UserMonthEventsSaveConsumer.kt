/*
 * Saves a user's month of events through the parent fetcher's helpers and records attendance for
 * the range. It then may copy the result to the phone calendar.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.functions.Consumer

internal class UserMonthEventsSaveConsumer(
    private val parent: UserMonthEventsFetcher,
    private val startFrom: Long,
    private val endFrom: Long
) : Consumer<List<EventDto>> {

    override fun accept(list: List<EventDto>) {
        // listIds is whatever saveListInTransaction returns. That value, not the raw DTO list, is
        // what reaches insertEvents.
        list.let { events ->
            val listIds = parent.impl.saveEntityHelper.saveListInTransaction(
                events,
                { parent.impl.saveEntityHelper.saveEvent(it) }
            ) { _, eventIds ->
                parent.impl.saveEntityHelper.saveUserEventAttending(parent.userId, startFrom, endFrom, eventIds)
            }

            // Only the logged-in user's events are mirrored to the phone calendar
            if (parent.userId == parent.impl.currentLoginUserProvider.loginUserId) {
                // The same startFrom and endFrom used for the attendance record bound the phone
                // calendar insert.
                parent.impl.phoneCalendarHelper.insertEvents(listIds, startFrom, endFrom)
            }
        }
    }
}
