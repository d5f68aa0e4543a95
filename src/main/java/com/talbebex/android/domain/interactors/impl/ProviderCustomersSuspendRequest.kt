/*
 * Fetches a provider's customers through apiCall, saves each one as a user profile, then records
 * the saved user ids as that provider's customers.
 */
package com.talbebex.android.domain.interactors.impl

class ProviderCustomersSuspendRequest(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId: Long) {

    suspend operator fun invoke() = impl.run {
        // If apiCall returns null, nothing is saved and invoke returns null.
        apiCall(errorMapper, true, { apiHelper.getProviderCustomersSuspend(providerId) })?.let {
            saveEntityHelper.saveListInTransaction(
                it,
                { customer -> saveEntityHelper.saveUserProfile(customer) },
                afterSaving = { _, usersIds -> saveEntityHelper.saveProviderCustomers(providerId, usersIds) })
        }
    }

}
