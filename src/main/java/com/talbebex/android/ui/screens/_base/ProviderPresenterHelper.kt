/*
 * Gives presenters a default way to find mutual followers: a provider's followers who are also in
 * the logged-in user's FRIEND network. Impl is a ready instance with no overrides.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import com.talbebex.android.injector
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

interface ProviderPresenterHelper {

    class Impl : ProviderPresenterHelper

    /**
     * combineLatest emits only after both sources have emitted at least once. After that, it
     * recomputes the result whenever either the followers list or the friend list changes.
     */
    fun observeProviderMutualFollowers(providerId: Long): Observable<List<UserProfileDataModel>> {
        return Observable.combineLatest(
            dataManager().observeProviderFollowers(providerId),
            dataManager().observeUserNetwork(
                dataManager().currentLoginUserId,
                UserNetworkModel.FRIEND
            ),
            BiFunction<List<UserProfileDataModel>, List<UserNetworkDataModel>, List<UserProfileDataModel>> { gymNetwork, userNetwork ->
                val userIds = userNetwork.map { it.userProfileDataModel.id }
                // Keeps followers in their original order. For example, followers with ids [1, 2,
                // 3] and friends with ids [3, 1] give followers 1 and 3.
                gymNetwork.filter { userIds.contains(it.id) }
            }
        )
    }

    /**
     * Looks up the DataManager from injector on every call instead of storing it.
     */
    private fun dataManager(): DataManager {
        return injector.dataManager
    }
}
