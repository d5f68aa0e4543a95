package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps one network entry to the first network list of its friendId, so each lookup completes.
 * This is the step from a friend to that friend's friends.
 */
internal class FriendNetworkLookup(private val manager: SearchSubDataManagerImpl): Function<UserNetworkModel, ObservableSource<out List<UserNetworkModel>>> {
    override fun apply(it: UserNetworkModel): ObservableSource<out List<UserNetworkModel>> {
        return manager.databaseHelper.observerUserNetwork(it.friendId).take(1)
    }
}
