/*
 * Converts each profile model into a UserProfileDataModel, one for one and in the same order, as
 * an RxJava mapping step; an empty list maps to an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import io.reactivex.functions.Function

internal object MapUserSubProfiles: Function<List<UserProfileModel>, List<UserProfileDataModel>> {

    override fun apply(it: List<UserProfileModel>): List<UserProfileDataModel> {
        return it.map { UserProfileDataModel(it) }
    }

}
