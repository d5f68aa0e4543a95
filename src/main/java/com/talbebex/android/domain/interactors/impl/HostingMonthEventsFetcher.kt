/*
 * Fetches the events a user hosts in the month of the given calendar. Successful results are
 * handed to HostingMonthEventsSaver with the month's millisecond bounds before they reach
 * downstream.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.millisWithTimezone
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Calendar

internal class HostingMonthEventsFetcher(val impl: EventSubDataManagerImpl, private val calendar: Calendar,
                                         val userId: Long)
	: Function<List<EventDto>, SingleSource<out List<EventDto>>>
{
	override fun apply(t: List<EventDto>): SingleSource<out List<EventDto>> {
		val clonedCalendar = calendar.copy()
		// For example, 15 March becomes 1 March.
		clonedCalendar.set(Calendar.DAY_OF_MONTH, 1)
		// dateFrom is the start of the month's first day, in milliseconds with the timezone
		// applied.
		val dateFrom = clonedCalendar.setZeroTime().millisWithTimezone()

		// From day 1, adding one month always lands on the next month's first day. For example, 1
		// December becomes 1 January of the next year.
		clonedCalendar.add(Calendar.MONTH, 1)
		val dateTo = clonedCalendar.millisWithTimezone()

		// Bounds are divided by 1000 because the API takes seconds, while the saver keeps
		// milliseconds.
		return impl.apiHelper.getUserEventsHosting(userId, dateFrom/1000, dateTo/1000)
			.doOnSuccess(HostingMonthEventsSaver(this, dateFrom, dateTo))
	}
}
