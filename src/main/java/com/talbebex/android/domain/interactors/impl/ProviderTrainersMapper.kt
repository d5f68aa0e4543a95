/*
 * Converts each user profile model into a user profile data model for RxJava, preserving input
 * order and leaving the list unsorted.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

object ProviderTrainersMapper : Function<List<UserProfileModel>, List<UserProfileDataModel>> {
    override fun apply(it: List<UserProfileModel>) =
            it.map({ UserProfileDataModel(it) })

}
