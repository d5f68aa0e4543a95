/*
 * Replaces an incoming list with gym month events for each admin provider of a user, but only when
 * that user is logged in. Providers come from the database and are fanned out through
 * AdminProviderListToObservable and AdminGymMonthEventsRequester.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class AdminProvidersEventsLoader(val impl: EventSubDataManagerImpl, private val userId: Long,
                                          val calendar: Calendar)
	: Function<List<Any>, SingleSource<out List<Any>>>
{
	override fun apply(it: List<Any>): SingleSource<out List<Any>> {
		// For any other user the input list is passed on untouched and nothing is requested.
		if (impl.currentLoginUserProvider.loginUserId != userId) {
			return it.toSingle()
		}
		// Empty provider lists are skipped. take ends the database stream after five seconds so
		// toList can emit.
		return impl.databaseHelper.observeAdminProviders(userId).filter(NonEmptyAdminProviderFilter)
			.take(5, TimeUnit.SECONDS)
			.flatMap(AdminProviderListToObservable)
			.flatMap(AdminGymMonthEventsRequester(this))
			.toList()
	}
}
