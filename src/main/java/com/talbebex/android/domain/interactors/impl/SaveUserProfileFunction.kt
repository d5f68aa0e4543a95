/*
 * Saves one user profile DTO via SaveEntityHelper and returns its Long result.
 * SaveUserNetworkMapper passes it as the per-item step of saveListInTransaction.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

object SaveUserProfileFunction : (SaveEntityHelper, UserProfileDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, data: UserProfileDto): Long {
        return helper.saveUserProfile(data)
    }

}
