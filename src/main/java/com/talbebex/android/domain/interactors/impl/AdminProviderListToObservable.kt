/*
 * Flattens a list of admin providers into an Observable that emits each provider in list order. An
 * empty list completes at once without emitting.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * admin providers to observable covert function
 */
internal object AdminProviderListToObservable :
	Function<List<UserAdminProviderModel>, ObservableSource<out UserAdminProviderModel>>
{
	override fun apply(t: List<UserAdminProviderModel>) = Observable.fromIterable(t)
}
