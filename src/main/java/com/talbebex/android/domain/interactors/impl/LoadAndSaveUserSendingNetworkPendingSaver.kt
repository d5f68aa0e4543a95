/*
 * afterSaving step of the pending consumer. It writes the given Long list as network entries of
 * kind SENT for that consumer's userId, through SaveEntityHelper.saveUserNetwork.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.user.UserNetworkModel

class LoadAndSaveUserSendingNetworkPendingSaver(
    private val mapper: LoadAndSaveUserSendingNetworkPendingConsumer
) : (SaveEntityHelper, AppDatabase, List<Long>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, database: AppDatabase, networkItems: List<Long>) {
        helper.saveUserNetwork(mapper.userId, UserNetworkModel.SENT, networkItems)
    }
}
