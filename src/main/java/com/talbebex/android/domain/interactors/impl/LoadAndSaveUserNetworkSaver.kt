/*
 * Writes network entries of kind FRIEND for a user from a list of Long values. The user id is read
 * from the LoadAndSaveUserNetworkConsumer this saver was built with.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.user.UserNetworkModel

class LoadAndSaveUserNetworkSaver(
    private val mapper: LoadAndSaveUserNetworkConsumer
) : (SaveEntityHelper, AppDatabase, List<Long>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, database: AppDatabase, networkItems: List<Long>) {
        // The kind is fixed to FRIEND here, while the other network savers in this package pass
        // SENT or BLOCKED.
        helper.saveUserNetwork(mapper.userId, UserNetworkModel.FRIEND, networkItems)
    }
}
