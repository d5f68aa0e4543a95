/*
 * RxJava Consumer that saves each received profile in one saveListInTransaction call. Its
 * afterSaving step then records Long values as BLOCKED network entries for userId. The consumer
 * returns nothing.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto

class LoadAndSaveUserSendingNetworkConsumer(
    val impl: UserProfileSubDataManagerImpl,
    val userId: Long
) : io.reactivex.functions.Consumer<List<UserProfileDto>> {
    override fun accept(networkItems: List<UserProfileDto>) {
        impl.saveEntityHelper.saveListInTransaction(
            networkItems,
            LoadAndSaveUserSendingNetworkProfileSaver,
            afterSaving = LoadAndSaveUserSendingNetworkSaver(this)
        )
    }
}
