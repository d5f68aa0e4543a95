package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProviderModel

/** Follows provider and saves this relation to a local database. */
internal suspend fun ProviderProfileSubDataManagerImpl.followProviderSuspend(providerId: Long) {
    apiCall(errorMapper, true) { apiHelper.followProviderSuspend(providerId) }
    // Runs after the API call completes, linking the current login user to providerId.
    databaseHelper.insertSuspend(UserProviderModel(currentLoginUserProvider.loginUserId, providerId))
}
