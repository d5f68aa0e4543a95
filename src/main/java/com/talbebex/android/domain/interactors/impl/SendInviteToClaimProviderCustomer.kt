/*
 * Sends a claim invite for a provider's customer on the IO dispatcher, passing resend through, and
 * stores the returned customer record.
 */
package com.talbebex.android.domain.interactors.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProviderProfileSubDataManagerImpl.sendInviteToClaimProviderCustomer(
    providerId: Long,
    customerId: Long,
    resend: Boolean
): Long? = withContext(Dispatchers.IO) {

    apiCall(errorMapper, true) {
        apiHelper.sendInviteToClaimProviderCustomerSuspend(
            providerId = providerId,
            customerId = customerId,
            resend = resend
        )
    }?.let {
        // Yields saveCustomerRecord's result, or null when apiCall gives nothing.
        saveEntityHelper.saveCustomerRecord(it)
    }
}
