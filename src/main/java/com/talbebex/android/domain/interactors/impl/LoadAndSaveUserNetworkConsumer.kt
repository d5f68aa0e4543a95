/*
 * Rx consumer that saves a fetched list of network profiles in one saveListInTransaction call,
 * applying LoadAndSaveUserNetworkProfileSaver to each item and a LoadAndSaveUserNetworkSaver built
 * from this consumer afterwards.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import io.reactivex.functions.Consumer

class LoadAndSaveUserNetworkConsumer(
    val impl: UserProfileSubDataManagerImpl,
    val userId: Long
) : io.reactivex.functions.Consumer<List<UserProfileDto>> {
    override fun accept(networkItems: List<UserProfileDto>) {
        impl.saveEntityHelper.saveListInTransaction(
            networkItems,
            LoadAndSaveUserNetworkProfileSaver,
            afterSaving = LoadAndSaveUserNetworkSaver(this)
        )
    }
}
