/*
 * Runs one SearchQuery against the remote API and the local database for three kinds of result:
 * providers, user profiles and events, each switched on by its own flag. requestSearchInApi hands
 * each remote result to a saving step and reports only completion. searchInDb reads back from the
 * database, passes each kind through a chain of flatMap and map steps, and zips the three lists
 * into a PowerSearchModel. Several steps are objects built with this manager, so they can reach
 * its public fields and internal helpers.
 */
package com.talbebex.android.domain.interactors.impl

import androidx.sqlite.db.SimpleSQLiteQuery
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.convertToDateTime
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.request.SearchEventsRequest
import com.talbebex.android.data.api.request.SearchProviderRequest
import com.talbebex.android.data.api.request.SearchUserRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.SearchSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.PowerSearchModel
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Calendar

class SearchSubDataManagerImpl(
        val databaseHelper: DatabaseHelper,
        val apiHelper: ApiHelper,
        val threadsExecutors: ThreadsExecutors,
        val currentLoginUserProvider: CurrentLoginUserProvider,
        val saveEntityHelper: SaveEntityHelper,
        val errorMapper: ErrorMapper)
    : SearchSubDataManager {

    /**
     * A disabled kind becomes an empty list at once, so zip always has three sources. Zip waits
     * for all three and fails as soon as any one fails. ignoreElement then drops the combined
     * value, leaving callers only completion or an error.
     */
    override fun requestSearchInApi(search: SearchQuery): Completable {

        val request1 = if (search.searchGym) {
            apiHelper.searchProviders(SearchProviderRequest(search.query, search.geo, search.countryCode)).map(ProviderSearchResultSaver(this))
        } else {
            toSingle<List<Long>>(listOf())
        }

        val request2 = if (search.searchProfiles) {
            apiHelper.searchUsers(SearchUserRequest(search.query, search.countryCode)).map {
                saveEntityHelper.saveListInTransaction(it, SaveUserProfileFunction)
            }
        } else {
            toSingle<List<Long>>(listOf())
        }

        val request3 = if (search.searchEvents) {
            // startDate, when set, goes through DateUtils.createFrom and convertToDateTime, while
            // endDate is sent unchanged; takeIf turns an empty categories list into null.
            apiHelper.searchEvents(SearchEventsRequest(search.query, search.countryCode, search.geo,
                    search.endDate, search.startDate?.let { DateUtils.createFrom(it).convertToDateTime() }, search.categories.takeIf { it.isNotEmpty() })).map {
                saveEntityHelper.saveListInTransaction(it, SaveEventFunction)
            }
        } else {
            toSingle<List<Long>>(listOf())
        }

        return Single.zip(request1, request2, request3, ApiResultsZipper)
                .handleErrors(errorMapper, true)
                .ignoreElement()
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun searchInDb(search: SearchQuery): Single<PowerSearchModel> {

        // An empty query returns three empty lists without touching the database, whatever flags
        // are set.
        if (search.query.isEmpty()){
            return toSingle(PowerSearchModel(listOf(), listOf(), listOf()))
        }

        val request1 = if (search.searchGym) {
            // Each chain gets its own copy of the query, so no two chains share one SearchQuery
            // instance.
            searchGymLocal(search.copy())
        } else {
            toSingle<List<ProviderProfileDataModel>>(listOf())
        }

        val request2 = if (search.searchProfiles) {
            searchUsersLocal(search.copy())
        } else {
            toSingle<List<UserProfileDataModel>>(listOf())
        }

        val request3 = if (search.searchEvents) {
            searchEventsLocal(search.copy())
        } else {
            toSingle<List<EventDataModel>>(listOf())
        }

        return Single.zip(request1, request2, request3, SearchResultsCombiner)
                .handleErrors(errorMapper, true)
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    private fun searchUsersLocal(search: SearchQuery): Single<List<UserProfileDataModel>>{
        if (search.query.isEmpty()) {
            return toSingle(listOf())
        }

        // Only the first two space-separated words are used: "Ann Bo Lee" gives Ann and Bo, while
        // "Ann " splits into Ann and an empty string and so falls to the one-word branch below.
        val firstName = if (search.query.contains(" ")) {
            search.query.split(" ")[0]
        } else {
            search.query
        }
        val lastName = if (search.query.contains(" ")) {
            search.query.split(" ")[1]
        } else {
            ""
        }

        // Each ? is filled from args in order and wrapped in % wildcards, so a word matches
        // anywhere inside a name.
        val filter = StringBuilder("UserProfileModel.firstName LIKE '%'||?||'%' ")
        val args: Array<Any>

        // With two words, match them against first/last name in either order
        if (lastName.isNotEmpty()) {
            filter.append("and UserProfileModel.lastName LIKE '%'||?||'%' or UserProfileModel.firstName LIKE '%'||?||'%' and UserProfileModel.lastName LIKE '%'||?||'%'")
            // SQL binds AND tighter than OR, so the filter reads (first LIKE a AND last LIKE b) OR
            // (first LIKE b AND last LIKE a), and the args follow those four placeholders; "Lee
            // Ann" still finds first name Ann, last name Lee.
            args = arrayOf<Any>(firstName, lastName, lastName, firstName)
        } else {
            // One word matches when it appears in either name, hence the same value twice.
            filter.append("or UserProfileModel.lastName LIKE '%'||?||'%'")
            args = arrayOf<Any>(firstName, firstName)
        }

        val query= "select UserProfileModel.* from UserProfileModel where $filter order by firstName, lastName"

        return databaseHelper.searchUsers(SimpleSQLiteQuery(query, args))
                .map {
                    it.filter { user -> user.id != currentLoginUserProvider.loginUserId } //exclude self profile
                }.flatMap {
                    // The friends-of-friends ids are read only when asked for, and
                    // FriendsOfFriendsFilter gets the users matched so far.
                    if (search.searchWithFriends) {
                        getUserFriendsOfFriends(currentLoginUserProvider.loginUserId).map(FriendsOfFriendsFilter(it))
                    }else {
                        toSingle(it)
                    }
                }
                .flatMap {
                    // Categories narrow the result only when some are given; the ids sent to
                    // getSimilarUsersInterests are those left after the self and friends steps.
                    if (search.categories.isNotEmpty()) {
                        databaseHelper.getSimilarUsersInterests(it.map { user -> user.id }, search.categories)
                                .map(SimilarityIdsExtractor)
                                .map(UserCategoriesFilter(it))
                    }else {
                        toSingle(it)
                    }
                }.map(UserProfileSortMapper)
    }

    private fun searchGymLocal(search: SearchQuery) : Single<List<ProviderProfileDataModel>> {
        // getProviderSearch takes no arguments, so all narrowing comes from the steps below, in
        // order: own providers when searchWithProviders is set, then the friends and categories
        // steps, each given the search.
        return databaseHelper.getProviderSearch()
                .flatMap {
                    if (search.searchWithProviders) {
                        databaseHelper.getUserProviders(currentLoginUserProvider.loginUserId)
                                .map(UserProviderIds)
                                .map(SearchGymsFilter(it))
                    }else {
                        toSingle(it)
                    }
                }
                .flatMap(SearchGymsByFriends(this, search))
                .flatMap(SearchGymsByCategories(search))
                .map(ProviderProfileSorter)
    }

    private fun searchEventsLocal(search: SearchQuery): Single<List<EventDataModel>>{
        // Current time in whole seconds; integer division drops the remainder, so 5_500 ms gives
        // 5.
        val startTs = Calendar.getInstance().timeInMillis / 1000
        return databaseHelper.searchEventsByName(search.query, startTs)
                .flatMap(DateRangeEventFilter(search))
                .flatMap(CategoryEventFilter(search))
                .flatMap(SearchEventsLocalFilter(this, search))
                .flatMap(EventsGeoFilter(this, search))
                .map(EventsToDataModels)
    }

    private fun <T : Any> toSingle(value: T): Single<T> = value.toSingle()

    internal fun getUserFriendsOfFriends(userId: Long): Single<List<Long>> {
        // first completes on the first emitted network, or on an empty list if the stream ends
        // without one, so this Single finishes even though observerUserNetwork is an Observable.
        return databaseHelper.observerUserNetwork(userId)
                .map {
                    it.filter { network -> network.state == UserNetworkModel.FRIEND }
                }
                .first(listOf())
                .flatMap(FriendsOfFriendsSource(this))
    }


    internal fun getLocations(ids: List<Long>, type: Int): Single<Map<Long, LocationModel>> {
        // Each id is looked up on its own, keeping its first emission or an empty list. The
        // results go into a map keyed by objectId, where a later duplicate replaces an earlier
        // one; no ids give an empty map.
        return Observable.fromIterable(ids)
                .flatMap { databaseHelper.observeLocation(it, type).first(listOf()).toObservable() }
                .toList()
                .map { lists ->
                    lists.flatten().map { Pair(it.objectId, it) }.toMap()
                }
    }

    /**
     * The ids of the friends in a network, whose gyms are looked up next.
     */
    internal object NetworkGymsIds : Function<List<UserNetworkModel>, List<Long>> {
        /**
         * Order and any repeated friendId are kept as in the network.
         */
        override fun apply(network: List<UserNetworkModel>): List<Long> = network.map { it.friendId }
    }
}
