/*
 * Replaces an incoming event list with gym month events for each provider of a user, but only when
 * that user is logged in. Providers are read from the database and fanned out through
 * ProviderListToObservable and GymMonthEventsRequester.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class UserProvidersEventsLoader(val impl: EventSubDataManagerImpl, private val userId: Long,
								   val calendar: Calendar)
	: Function<List<EventDto>, SingleSource<out List<Any>>>
{
	override fun apply(it: List<EventDto>): SingleSource<out List<Any>> {
		// For any other user the events list is passed on unchanged.
		if (impl.currentLoginUserProvider.loginUserId != userId) {
			return it.toSingle()
		}
		// Empty provider lists are skipped, and take ends the stream after five seconds so toList
		// can emit.
		return impl.databaseHelper.observeUserProviders(userId).filter(NonEmptyProviderFilter)
			.take(5, TimeUnit.SECONDS).flatMap(
				ProviderListToObservable
			).flatMap(
				GymMonthEventsRequester(this)
			).toList()
	}
}
