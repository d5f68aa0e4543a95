/*
 * Pairs each user profile model with its matching entry from the given network list, in input
 * order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

class UserNetworkDataMapper(private val userNetwork: List<UserNetworkModel>)
    : Function<List<UserProfileModel>, List<UserNetworkDataModel>> {


    override fun apply(it: List<UserProfileModel>)
            = it.map {
        // Takes the first entry whose friendId equals the profile id, else null. For example, with
        // entries for friends 5 and 7, profile 7 gets the second entry and profile 9 gets null.
        UserNetworkDataModel(userNetwork.firstOrNull { network -> network.friendId == it.id },
                UserProfileDataModel(it))
    }
}
