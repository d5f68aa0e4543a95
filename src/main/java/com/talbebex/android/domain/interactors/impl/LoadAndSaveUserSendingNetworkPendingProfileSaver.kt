/*
 * Per-item saver of the pending consumer. It stores one UserProfileDto from the sent list with
 * saveUserProfile and returns its Long.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

object LoadAndSaveUserSendingNetworkPendingProfileSaver : (SaveEntityHelper, UserProfileDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, dto: UserProfileDto) = helper.saveUserProfile(dto)
}
