/*
 * Converts each user profile model into a user profile data model, one for one in input order, as
 * an unsorted RxJava map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

object ProviderFollowersAndCustomersMapper : Function<List<UserProfileModel>, List<UserProfileDataModel>> {

    override fun apply(it: List<UserProfileModel>)
            = it.map({ UserProfileDataModel(it) })
}
