/*
 * Converts each user profile model into a user profile data model for RxJava, keeping input order.
 * Unlike ProviderFollowersMapper, it does not sort.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

object ProviderCustomersMapper : Function<List<UserProfileModel>, List<UserProfileDataModel>> {
    override fun apply(it: List<UserProfileModel>) =
            it.map { UserProfileDataModel(it) }

}
