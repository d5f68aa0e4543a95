/*
 * Converts user profile models into data models, then sorts them by full name.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

object ProviderFollowersMapper : Function<List<UserProfileModel>, List<UserProfileDataModel>> {
    override fun apply(it: List<UserProfileModel>) =
            it.map { UserProfileDataModel(it) }
                    .sortedWith(FollowersFullNameComparator<UserProfileDataModel>())

}
