/*
 * Consumes a list of trainer profile DTOs by saving them through the saveEntityHelper of the given
 * ProviderProfileSubDataManagerImpl, then linking the saved users to providerId.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import io.reactivex.functions.Consumer

internal class TrainersSaveConsumer(private val impl: ProviderProfileSubDataManagerImpl,
                                    private val providerId: Long) : Consumer<List<UserProfileDto>> {

    override fun accept(trainers: List<UserProfileDto>) {
        // Each trainer goes through saveUserProfile, and afterSaving passes the collected user ids
        // to saveProviderTrainers for this provider.
        impl.saveEntityHelper.saveListInTransaction(
                items = trainers,
                saveSingle = { trainer -> saveUserProfile(trainer) },
                afterSaving = { _, usersIds ->
                    impl.saveEntityHelper.saveProviderTrainers(providerId, usersIds)
                }
        )
    }

}
