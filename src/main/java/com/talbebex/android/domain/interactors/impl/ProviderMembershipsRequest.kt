/*
 * Replaces a provider's stored membership packages with freshly fetched ones, but only when the
 * package-memberships feature flag reads true.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.types.FeatureFlag

class ProviderMembershipsRequest(
    private val manager: PackagesSubManagerImpl,
    private val providerId: Long
) {
    suspend operator fun invoke() {
        val enabled = manager.featureFlagsDataManager.getFeatureFlagStateSuspend(FeatureFlag.PACKAGE_MEMBERSHIPS)
        // With the flag off, neither the request nor any database change happens.
        if (!enabled) return

        // A null result from apiCall skips saving entirely, and the delete runs only inside
        // saving, so the existing membership rows stay untouched.
        manager.apiCall(manager.errorMapper, showAppExceptionMessage = true) {
            manager.apiHelper.getProviderMembershipsSuspend(providerId)
        }?.let { result ->
            manager.saveEntityHelper.saveListInTransaction(
                result,
                { savePackage(it) },
                beforeSaving = { _, _ ->
                    manager.databaseHelper.deleteProviderMembershipPackages(providerId)
                }
            )
        }
    }
}
