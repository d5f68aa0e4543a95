/*
 * afterSaving step of the sending network consumer. It saves the given Long list as network
 * entries for the consumer's userId.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.user.UserNetworkModel

class LoadAndSaveUserSendingNetworkSaver(
    private val mapper: LoadAndSaveUserSendingNetworkConsumer
) : (SaveEntityHelper, AppDatabase, List<Long>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, database: AppDatabase, networkItems: List<Long>) {
        // The kind written here is BLOCKED, not SENT as on the pending path.
        helper.saveUserNetwork(mapper.userId, UserNetworkModel.BLOCKED, networkItems)
    }
}
