/*
 * Saves one profile DTO through the given SaveEntityHelper and returns the Long that
 * saveUserProfile reports, as a stateless two-argument function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SaveUserProfileFn: (SaveEntityHelper, UserProfileDto) -> Long {

    override fun invoke(saveEntityHelper: SaveEntityHelper, it: UserProfileDto): Long {
        return saveEntityHelper.saveUserProfile(it)
    }

}
