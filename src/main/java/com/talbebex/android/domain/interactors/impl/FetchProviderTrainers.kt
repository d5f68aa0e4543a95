/*
 * Fetches a provider's trainers on the IO dispatcher, saves each one as a user profile in one
 * transaction, then links the saved ids to the provider.
 */
package com.talbebex.android.domain.interactors.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProviderProfileSubDataManagerImpl.requestProviderTrainersSuspend(providerId: Long): List<Long>? = withContext(Dispatchers.IO) {

    // A null apiCall result skips all saving and returns null.
    apiCall(errorMapper, true) {
        apiHelper.getProviderTrainersSuspend(providerId)
    }?.let { trainers ->
        saveEntityHelper.saveListInTransaction(trainers, {
            saveEntityHelper.saveUserProfile(it)
        }, afterSaving = { _, usersIds ->
            saveEntityHelper.saveProviderTrainers(
                providerId = providerId,
                userProfileIds = usersIds
            )
        })
    }
}
