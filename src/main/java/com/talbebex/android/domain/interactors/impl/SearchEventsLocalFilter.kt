/*
 * Narrows a list of events to those whose provider matches the search's provider or friend
 * options, as an RxJava flatMap step. If neither option is set, the events pass through unchanged.
 * Otherwise two database lookups keyed by the logged-in user are combined with Single.zip: the
 * user's own provider ids, and the provider ids reached through the user's network. The zip
 * function then keeps each event whose providerId is in a list whose option is enabled.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.user.UserProviderModel

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class SearchEventsLocalFilter(private val impl: SearchSubDataManagerImpl, private val search: SearchQuery) : Function<List<EventWithStatusItemModel>, SingleSource<List<EventWithStatusItemModel>>> {

    override fun apply(events: List<EventWithStatusItemModel>): SingleSource<List<EventWithStatusItemModel>> {
        // Returning early skips both database queries when no filter applies.
        if (!search.searchWithProviders && !search.searchWithFriends) return events.toSingle()

        // The network source takes only the first emission, or an empty list if none comes, then
        // runs ConnectedNetworkFilter and NetworkGymsIds before fetching records. An event passes
        // if providers are searched and its provider is the user's own, or if friends are searched
        // and it is in the network list; with both options set, either match is enough.
        return Single.zip(
                impl.databaseHelper.getUserProviders(impl.currentLoginUserProvider.loginUserId).map(UserProviderIds),
                impl.databaseHelper.observerUserNetwork(impl.currentLoginUserProvider.loginUserId).first(emptyList())
                        .map(ConnectedNetworkFilter)
                        .map(SearchSubDataManagerImpl.NetworkGymsIds)
                        .flatMap(SearchEventsLocalFilter.NetworkGymsFlatMap(this))
                        .map { it -> it.map { i -> i.providerId } },
                BiFunction { myGyms: List<Long>, networkGyms: List<Long> ->
                    events.filter { if (search.searchWithProviders && myGyms.contains(it.eventItemModel.providerId)) true else search.searchWithFriends && networkGyms.contains(it.eventItemModel.providerId) }
                }
        )
    }

    /**
     * Fetches user-provider records for the given ids through the outer filter's database helper,
     * the same lookup FriendGymsFlatMap makes.
     */
    private class NetworkGymsFlatMap(private val parent: SearchEventsLocalFilter) : Function<List<Long>, SingleSource<out List<UserProviderModel>>> {
        override fun apply(t: List<Long>): SingleSource<out List<UserProviderModel>> {
            return parent.impl.databaseHelper.getUsersProviders(t)
        }
    }

}
