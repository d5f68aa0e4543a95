/*
 * Runs as a side effect of a successful hosting events fetch. It saves all fetched events in one
 * transaction and mirrors the saved models into the phone calendar, but only for the logged-in
 * user.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.functions.Consumer

internal class HostingMonthEventsSaver(private val parent: HostingMonthEventsFetcher,
                                       private val startFrom: Long, private val endFrom: Long)
	: Consumer<List<EventDto>>
{
	override fun accept(events: List<EventDto>)
	{
		// saveEvent converts each DTO while it is stored, and the resulting models are what the
		// phone calendar receives.
		val eventModels = parent.impl.saveEntityHelper.saveListInTransaction(events, {
			dto: EventDto -> parent.impl.saveEntityHelper.saveEvent(dto)
		})

		//save events in phone calendar
		if (parent.userId == parent.impl.currentLoginUserProvider.loginUserId) {

			// startFrom and endFrom are the fetcher's millisecond month bounds, not the seconds
			// sent to the API.
			parent.impl.phoneCalendarHelper.insertEvents(eventModels, startFrom, endFrom)
		}
	}
}
