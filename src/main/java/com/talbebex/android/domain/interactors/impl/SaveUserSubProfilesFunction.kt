/*
 * Acts as the afterSaving step of saveListInTransaction and captures userId and parentStatus for
 * the call.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.user.UserProfileModel

internal class SaveUserSubProfilesFunction(
    private val userId: Long,
    private val parentStatus: UserProfileModel.ParentStatus
) : (SaveEntityHelper, AppDatabase, List<Long>) -> Unit {
    /**
     * Links the given ids to userId as sub-profiles under parentStatus.
     */
    override fun invoke(saveEntityHelper: SaveEntityHelper, db: AppDatabase, list: List<Long>): Unit {
        // Delegates to the helper passed in at call time, not to one held by this object.
        saveEntityHelper.saveUserSubProfiles(userId, list, parentStatus)
    }

}
