/*
 * Limits gyms to those linked to the logged-in user's friends of friends when the search asks for
 * friends, as an RxJava flatMap step; otherwise the list passes through.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.provider.ProviderModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * impl is public so that FriendGymsFlatMap can reach its database helper.
 */
internal class SearchGymsByFriends(val impl: SearchSubDataManagerImpl, private val search: SearchQuery) : Function<List<ProviderModel>, SingleSource<out List<ProviderModel>>> {
    override fun apply(gyms: List<ProviderModel>): SingleSource<out List<ProviderModel>> {
        if (!search.searchWithFriends) return gyms.toSingle()

        // Loads friends of friends, fetches their user-provider records, reduces them to provider
        // ids, then keeps only the gyms whose id is in that list.
        return impl.getUserFriendsOfFriends(impl.currentLoginUserProvider.loginUserId)
                .flatMap(FriendGymsFlatMap(this))
                .map(UserProviderGymIds)
                .map(UserFriendGymsFilter(gyms))
    }
}
