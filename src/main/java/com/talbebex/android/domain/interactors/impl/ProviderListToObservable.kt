/*
 * Flattens a list of providers into an Observable that emits each one in order, so a later flatMap
 * issues one request per provider.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * gyms to observable covert function
 */
internal object ProviderListToObservable : Function<List<ProviderModel>, ObservableSource<out ProviderModel>>
{
	override fun apply(t: List<ProviderModel>)
		= Observable.fromIterable(t)
}
