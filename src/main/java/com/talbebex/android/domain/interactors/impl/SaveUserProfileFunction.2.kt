package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

/**
 * Stateless singleton, so one instance serves every save; returns saveUserProfile's Long result.
 */
internal object SaveUserProfileFunction : (SaveEntityHelper, UserProfileDto) -> Long {
    override fun invoke(saveEntityHelper: SaveEntityHelper, profile: UserProfileDto): Long {
        return saveEntityHelper.saveUserProfile(profile)
    }

}
