/*
 * RxJava Consumer for pending network data. It saves each profile in the sent list through the
 * shared profile saver. The afterSaving step then records Long values as SENT network entries for
 * userId.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserPendingNetworksDto

class LoadAndSaveUserSendingNetworkPendingConsumer(
    val impl: UserProfileSubDataManagerImpl,
    val userId: Long
) : io.reactivex.functions.Consumer<UserPendingNetworksDto> {
    override fun accept(dto: UserPendingNetworksDto) {
        impl.saveEntityHelper.saveListInTransaction(
            dto.sent,
            LoadAndSaveUserSendingNetworkPendingProfileSaver,
            afterSaving = LoadAndSaveUserSendingNetworkPendingSaver(this)
        )
    }
}
