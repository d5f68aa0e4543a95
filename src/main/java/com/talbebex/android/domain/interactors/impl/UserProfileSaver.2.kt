package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

/**
 * Wraps saveUserProfile as a Function2 so it can be passed as a function value.
 */
object UserProfileSaver : Function2<SaveEntityHelper, UserProfileDto, Long> {
    override fun invoke(helper: SaveEntityHelper, profile: UserProfileDto): Long {
        return helper.saveUserProfile(profile)
    }
}
