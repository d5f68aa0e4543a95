package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import io.reactivex.functions.Consumer

internal class ProviderCustomersConsumer(
    private val impl: EventSubDataManagerImpl
) : Consumer<List<UserProfileDto>> {

    override fun accept(list: List<UserProfileDto>) {
        // Saves each customer profile; unlike the event consumers, there is no follow-up linking
        // step.
        impl.saveEntityHelper.saveListInTransaction(list, { impl.saveEntityHelper.saveUserProfile(it) })
    }
}
