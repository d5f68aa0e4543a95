/*
 * Fetches a provider's bundles through the manager's apiCall. On a non-null result, it deletes
 * that provider's stored bundle packages and then saves each bundle with savePackage in one
 * transaction.
 */
package com.talbebex.android.domain.interactors.impl

class ProviderBundlesRequest(
    private val manager: PackagesSubManagerImpl,
    private val providerId: Long
) {
    suspend operator fun invoke() =
        manager.apiCall(manager.errorMapper, showAppExceptionMessage = true) {
            manager.apiHelper.getProviderBundlesSuspend(providerId)
        }?.let { result ->
            manager.saveEntityHelper.saveListInTransaction(
                result,
                { savePackage(it) },
                beforeSaving = { _, _ ->
                    manager.databaseHelper.deleteProviderBundlePackages(providerId)
                }
            )
        }
}
