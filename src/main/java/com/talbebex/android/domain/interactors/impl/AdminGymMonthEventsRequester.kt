/*
 * Maps one admin provider to the gym events request for the loader's month. The request is turned
 * into an Observable of Any so AdminProvidersEventsLoader can flatMap over it.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * admin gym month events requester
 */
internal class AdminGymMonthEventsRequester(private val parent: AdminProvidersEventsLoader)
	: Function<UserAdminProviderModel, ObservableSource<out Any>>
{
	/**
	 * Uses the parent's impl and calendar, so every provider in one run is queried for the same
	 * month.
	 */
	override fun apply(t: UserAdminProviderModel)
		= parent.impl.requestGymMonthEvents(t.providerId, parent.calendar).toObservable<Any>()
}
