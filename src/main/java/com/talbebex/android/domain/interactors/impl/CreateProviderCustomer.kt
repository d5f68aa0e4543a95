package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.request.CreateProviderCustomerRequest

/** Creates a new customer and saves it in a local database. */
internal suspend fun ProviderProfileSubDataManagerImpl.createProviderCustomer(providerId: Long, customerCreateRequest: CreateProviderCustomerRequest): Long? {
    // A null API result skips the save, so null means nothing was stored.
    return apiCall(errorMapper, true) { apiHelper.createProviderCustomerSuspend(providerId, customerCreateRequest) }
            ?.let { saveEntityHelper.saveCustomerRecord(it) }
}
