/*
 * Saves a list of sub-profile ids for one user and parent status when invoked with a helper, a
 * database and the ids.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus

internal class SaveUserSubProfilesFn(
    private val userId: Long,
    private val parentStatus: ParentStatus
): (SaveEntityHelper, AppDatabase, List<Long>) -> Unit {

    /**
     * userId and parentStatus are fixed at construction, so each instance serves exactly one user
     * and status pair.
     */
    override fun invoke(saveEntityHelper: SaveEntityHelper, database: AppDatabase, it: List<Long>) {
        saveEntityHelper.saveUserSubProfiles(userId, it, parentStatus)
    }

}
