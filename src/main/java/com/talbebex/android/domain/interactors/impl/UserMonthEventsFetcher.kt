/*
 * Fetches a user's events for the constructor calendar's month. Results go to
 * UserMonthEventsSaveConsumer with the month's millisecond bounds before reaching downstream.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.millisWithTimezone
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Calendar

internal class UserMonthEventsFetcher(val impl: EventSubDataManagerImpl, private val calendar: Calendar,
                                      val userId: Long)
	: Function<Calendar, SingleSource<out List<EventDto>>>
{
	override fun apply(t: Calendar): SingleSource<out List<EventDto>> {
		// Month bounds come from the constructor calendar, not from the apply argument.
		val clonedCalendar = calendar.copy()
		clonedCalendar.set(Calendar.DAY_OF_MONTH, 1)
		// For example, 20 June becomes 1 June, and dateFrom is that day's start in milliseconds
		// with the timezone applied.
		val dateFrom = clonedCalendar.setZeroTime().millisWithTimezone()

		// Adding one month to day 1 gives the next month's first day. For example, 1 June becomes
		// 1 July, and 1 December becomes 1 January.
		clonedCalendar.add(Calendar.MONTH, 1)
		val dateTo = clonedCalendar.millisWithTimezone()

		// Bounds are sent in seconds, while the save consumer receives milliseconds.
		return impl.apiHelper.getUserEvents(userId, dateFrom/1000, dateTo/1000)
			.doOnSuccess(UserMonthEventsSaveConsumer(this, dateFrom, dateTo))
	}
}
