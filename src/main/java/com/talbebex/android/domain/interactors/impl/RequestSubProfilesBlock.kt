/*
 * Fetches a user's sub-profiles for one parent status inside a coroutine and saves them in a
 * single transaction.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProfileModel

internal suspend fun UserProfileSubDataManagerImpl.requestSubProfilesBlock(userId: Long, parentStatus: UserProfileModel.ParentStatus): Any? {
    val list = apiCall(errorMapper, true) {
        apiHelper.requestSubProfilesSubProfiles(userId, parentStatus)
    }

    // Each item is saved with SaveUserProfileFunction, and the afterSaving step then links the
    // results to userId under parentStatus.
    return saveEntityHelper.saveListInTransaction(
        items = list,
        saveSingle = SaveUserProfileFunction,
        afterSaving = SaveUserSubProfilesFunction(userId, parentStatus)
    )
}
