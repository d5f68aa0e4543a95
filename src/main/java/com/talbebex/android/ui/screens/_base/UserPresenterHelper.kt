/*
 * Builds a live list of the mutual friends of the logged-in user and another user by combining
 * both users' friend networks. The logic sits in an interface default method so any class can mix
 * it in, and Impl gives a ready concrete instance. The DataManager is read from the global
 * injector on every access instead of being held.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import com.talbebex.android.injector
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

interface UserPresenterHelper {

    fun observeMyMutualFriendsWithUser(userId: Long): Observable<List<UserProfileDataModel>> {
        // combineLatest emits only after both network streams have emitted once, then recomputes
        // the intersection whenever either friend list changes.
        return Observable.combineLatest(
                dataManager.observeUserNetwork(dataManager.currentLoginUserId, UserNetworkModel.FRIEND),
                dataManager.observeUserNetwork(userId, UserNetworkModel.FRIEND),
                BiFunction<List<UserNetworkDataModel>, List<UserNetworkDataModel>, List<UserProfileDataModel>> { myNetwork, userNetwork ->
                    val myNetworkIds = myNetwork.map { it.userProfileDataModel.id }

                    // Users in both networks, excluding the current user
                    userNetwork.filter {
                        it.userProfileDataModel.id != dataManager.currentLoginUserId && myNetworkIds.contains(it.userProfileDataModel.id)
                    }.map { it.userProfileDataModel }
                })
    }

    private val UserPresenterHelper.dataManager: DataManager
        get() = injector.dataManager

    class Impl : UserPresenterHelper
}
