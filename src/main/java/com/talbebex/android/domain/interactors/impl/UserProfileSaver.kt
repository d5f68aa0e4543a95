/*
 * Saves a user profile DTO through the shared save helper and returns the Long that
 * saveUserProfile gives back.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

private class UserProfileSaver(private val impl: ProviderProfileSubDataManagerImpl)
    : Function2<SaveEntityHelper, UserProfileDto, Long> {
    override operator fun invoke(helper: SaveEntityHelper, t: UserProfileDto): Long {
        return impl.saveEntityHelper.saveUserProfile(t)
    }
}
