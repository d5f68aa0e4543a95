package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserNetworkModel

import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * An empty friends list ends as an empty id list, because defaultIfEmpty() falls back to emptyList().
 */
class FriendsOfFriendsSource(val manager: SearchSubDataManagerImpl)
    : Function<List<UserNetworkModel>, SingleSource<out List<Long>>> {
    override fun apply(friends: List<UserNetworkModel>): SingleSource<out List<Long>> {
        return Observable.fromIterable(friends)
                .flatMap(FriendNetworkLookup(manager))
                .map(ConnectedNetworkFilter)
                .defaultIfEmpty(emptyList())
                .toList()
                .map(FriendIdsExtractor)
    }
}
