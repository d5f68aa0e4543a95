/*
 * Fetches a provider's network through apiCall, saves each entry as a user profile, then records
 * the saved user ids as that provider's network.
 */
package com.talbebex.android.domain.interactors.impl

class ProviderNetworkSuspendRequest(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId: Long) {

    suspend operator fun invoke() = impl.run {
        // If apiCall returns null, nothing is saved and invoke returns null.
        apiCall(errorMapper, true, { apiHelper.getProviderNetworkSuspend(providerId) })?.let {
            saveEntityHelper.saveListInTransaction(
                it,
                { profile -> saveEntityHelper.saveUserProfile(profile) },
                afterSaving = { _, usersIds -> saveEntityHelper.saveProviderNetwork(providerId, usersIds) })
        }
    }

}
