/*
 * Asks the API helper for a user's sub-profiles, sending the raw value of the given parent status
 * instead of the enum itself.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus

suspend fun UserProfileSubDataManagerImpl.fetchSubProfiles(userId: Long, parentStatus: ParentStatus) =
    apiHelper.getSubProfiles(userId, parentStatus.value)
