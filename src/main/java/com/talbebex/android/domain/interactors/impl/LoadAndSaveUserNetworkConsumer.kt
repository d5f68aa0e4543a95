package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.ProviderProfileDto
import io.reactivex.functions.Consumer

internal class  LoadAndSaveUserNetworkConsumer(private val impl: UserProfileSubDataManagerImpl,
                                      private val userId: Long): Consumer<List<ProviderProfileDto>> {
    override fun accept(t: List<ProviderProfileDto>) {
        // The ids from saveListInTransaction are dropped; only the save and the network-gym link
        // for userId matter here.
        impl.saveEntityHelper.saveListInTransaction(t,
                { impl.saveEntityHelper.saveProvider(it)}) { _, providerIds ->  impl.saveEntityHelper.saveUserNetworkGyms(userId, providerIds)}
    }

}
