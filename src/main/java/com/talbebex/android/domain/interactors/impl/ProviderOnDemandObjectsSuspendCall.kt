/*
 * Coroutine form of the provider consumer: fetches a provider's on-demand objects through
 * manager.apiCall, clears the stored ones for providerId, then saves the list.
 */
package com.talbebex.android.domain.interactors.impl

internal class ProviderOnDemandObjectsSuspendCall(
        private val manager: OnDemandObjectsDataManagerImpl,
        private val providerId: Long
) {

    /**
     * If apiCall yields null, the let block is skipped, so nothing is deleted or saved and fetch
     * returns null.
     */
    suspend fun fetch() = manager.apiCall(manager.errorMapper, true) {
        manager.apiHelper.getProviderOnDemandObjectsSuspend(providerId)
    }?.let { list ->
        manager.saveEntityHelper.saveListInTransaction(list, SuspendOnDemandObjectSaver, beforeSaving = { _, _ ->
            manager.databaseHelper.deleteProviderOnDemandObjects(providerId)
        })
    }

}
