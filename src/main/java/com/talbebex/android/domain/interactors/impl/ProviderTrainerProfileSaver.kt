/*
 * Adapts user-profile saving to a (SaveEntityHelper, UserProfileDto) -> Long function type.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal class ProviderTrainerProfileSaver(private val impl: ProviderProfileSubDataManagerImpl):
        (SaveEntityHelper, UserProfileDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, profile: UserProfileDto): Long {
        // Saves through impl's saveEntityHelper and returns the Long that saveUserProfile yields.
        return impl.saveEntityHelper.saveUserProfile(profile)
    }
}
