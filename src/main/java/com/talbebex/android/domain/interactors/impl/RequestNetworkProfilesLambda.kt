/*
 * Builds a Completable that loads and saves the user behind every entry of a network list, one
 * request per entry.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.Completable
import io.reactivex.Observable

internal class RequestNetworkProfilesLambda(
    val impl: UserProfileSubDataManagerImpl
): (List<UserNetworkModel>) -> Completable {

    override fun invoke(networks: List<UserNetworkModel>): Completable {
        // flatMap subscribes to each load without waiting for the one before, toList waits until
        // all of them complete, and ignoreElement drops the ids; an empty list completes at once.
        return Observable.fromIterable(networks)
            .flatMap(LoadNetworkUserObservable(this))
            .toList()
            .ignoreElement()
    }

}
