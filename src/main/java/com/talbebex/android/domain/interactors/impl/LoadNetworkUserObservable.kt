/*
 * Maps one network entry to an observable that loads and saves the user given by its friendId.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class LoadNetworkUserObservable(
    private val outer: RequestNetworkProfilesLambda
) : Function<UserNetworkModel, ObservableSource<out Long>> {

    override fun apply(it: UserNetworkModel): ObservableSource<out Long> {
        // The data manager is reached through the RequestNetworkProfilesLambda that created this
        // mapper.
        return outer.impl.loadAndSaveUserNetwork(it.friendId).toObservable()
    }

}
