/*
 * Fetches the customers of one provider through a suspending API helper call, without saving them.
 */
package com.talbebex.android.domain.interactors.impl

private class ProviderCustomersLoader(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId: Long
) {
    suspend fun load() = impl.apiHelper.getProviderCustomersSuspend(providerId)
}
