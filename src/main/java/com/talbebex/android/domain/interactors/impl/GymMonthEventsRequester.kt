/*
 * Maps one user provider to the gym events request for the parent loader's month. The request is
 * turned into an Observable of Any for UserProvidersEventsLoader's flatMap.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * gym month events requester function
 */
internal class GymMonthEventsRequester(private val parent: UserProvidersEventsLoader)
	: Function<ProviderModel, ObservableSource<out Any>>
{
	/**
	 * Every provider in one run shares parent.calendar, so all are queried for the same month.
	 */
	override fun apply(t: ProviderModel)
		= parent.impl.requestGymMonthEvents(t.id, parent.calendar).toObservable<Any>()
}
