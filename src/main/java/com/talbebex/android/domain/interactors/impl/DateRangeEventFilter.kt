/*
 * Keeps events lying wholly inside a window built from the search's start date and a day count,
 * emitted as a Single.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.util.Calendar

class DateRangeEventFilter(private val search: SearchQuery)
    : Function<List<EventWithStatusItemModel>, SingleSource<out List<EventWithStatusItemModel>>> {
    override fun apply(events: List<EventWithStatusItemModel>): SingleSource<out List<EventWithStatusItemModel>> {
        // Both bounds are needed; if either is null the list passes through unfiltered.
        if (search.startDate == null || search.endDate == null) {
            return events.toSingle()
        }

        // The millisecond start date is cut to seconds to match the event timestamps it is
        // compared against.
        val startTimestamp = search.startDate!! / 1000
        // endDate counts days: the end is the start day after setZeroTime, plus that many days,
        // minus one millisecond; e.g. 1 gives the start day's last millisecond.
        val endDate = DateUtils.createFrom(search.startDate!!)
        endDate.setZeroTime()
        endDate.add(Calendar.DATE, search.endDate!!)
        endDate.add(Calendar.MILLISECOND, -1)
        val endTimestamp = endDate.timeInMillis / 1000

        // An event must start at or after the window start and end at or before its end, so events
        // only partly inside are dropped.
        return events
                .filter { it.eventItemModel.startTimestamp >= startTimestamp
                        && it.eventItemModel.endTimestamp <= endTimestamp }
                .toSingle()
    }
}
