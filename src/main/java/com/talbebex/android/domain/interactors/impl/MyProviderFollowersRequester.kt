/*
 * Turns a list of provider models into one Completable that loads and saves each provider's
 * network by its id.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.Completable
import io.reactivex.Observable

private class MyProviderFollowersRequester(private val impl: ProviderProfileSubDataManagerImpl) :
    Function1<List<ProviderModel>, Completable> {
    override fun invoke(models: List<ProviderModel>): Completable {

        return Observable
            .fromIterable(models)
            .flatMap { impl.loadAndSaveProviderNetwork(it.id).toObservable<Any>() }
            .toList()
            .ignoreElement()
    }

}
