/*
 * Wraps a profile model in a UserProfileDataModel as a plain Kotlin function, so it can be passed
 * to map, as FirstUserProfileOptional does.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

internal object ToUserProfileDataModel: (UserProfileModel) -> UserProfileDataModel {

    override fun invoke(it: UserProfileModel): UserProfileDataModel {
        return UserProfileDataModel(it)
    }

}
