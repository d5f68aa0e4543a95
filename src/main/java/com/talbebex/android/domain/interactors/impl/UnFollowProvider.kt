/*
 * Asks the API to unfollow a provider on the IO dispatcher; the apiCall result is discarded and
 * nothing is saved locally.
 */
package com.talbebex.android.domain.interactors.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProviderProfileSubDataManagerImpl.unFollowProviderRequest(providerId : Long) {
    withContext(Dispatchers.IO) {
        apiCall(errorMapper, true) {
            apiHelper.unFollowProviderSuspend(providerId)
        }
    }
}
