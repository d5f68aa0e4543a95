/*
 * Fetches a provider profile on the IO dispatcher and stores any returned provider, yielding
 * saveProvider's result.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.api.IfModifiedHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProviderProfileSubDataManagerImpl.requestProviderProfileSuspend(providerId : Long) : Long? = withContext(Dispatchers.IO) {

    // With no stored provider, the header value below is null rather than the request failing.
    val provider = databaseHelper.getProvider(providerId)

    apiCall(errorMapper, true) {
        apiHelper.getProviderSuspend(
            providerId,
            IfModifiedHeader(provider?.ifModifiedTime)
        )
    }?.let { saveEntityHelper.saveProvider(it) }
}
