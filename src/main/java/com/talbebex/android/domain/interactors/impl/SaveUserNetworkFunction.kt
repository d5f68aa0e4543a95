/*
 * Acts as the afterSaving step of SaveUserNetworkMapper. It records the Long list it is handed as
 * network entries of userId in the UserNetworkModel.RECEIVED state, through SaveEntityHelper.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.user.UserNetworkModel

class SaveUserNetworkFunction(private val userId: Long) : (SaveEntityHelper, AppDatabase, List<Long>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, db: AppDatabase, data: List<Long>) {
        // 4 is the network state saved for received pending requests
        helper.saveUserNetwork(userId, UserNetworkModel.RECEIVED, data)
    }

}
