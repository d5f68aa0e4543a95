/*
 * Updates one sub-profile through the API inside a coroutine and saves the returned profile
 * locally.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.request.UpdateSubProfileRequest

internal suspend fun UserProfileSubDataManagerImpl.updateSubProfileBlock(userId: Long, subProfileId: Long, subProfileRequest: UpdateSubProfileRequest): Long? {
    val userProfileDto = apiCall(errorMapper, true) {
        apiHelper.updateSubProfile(userId, subProfileId, subProfileRequest)
    }

    // A null DTO skips saving and yields null; otherwise saveUserProfile's result is returned.
    return userProfileDto?.let {
        saveEntityHelper.saveUserProfile(it)
    }
}
