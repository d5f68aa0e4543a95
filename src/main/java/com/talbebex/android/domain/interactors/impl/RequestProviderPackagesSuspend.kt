/*
 * Starts bundle, pass and membership requests for one provider as three concurrent child
 * coroutines of the receiver scope.
 */
package com.talbebex.android.domain.interactors.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchProviderPackageRequests(
    packagesSubManager: PackagesSubManagerImpl,
    providerId: Long
): Job {
    launch {
        packagesSubManager.requestProviderBundlesSuspend(providerId)
    }
    launch {
        packagesSubManager.requestProviderPassesSuspend(providerId)
    }
    // Only the memberships job is returned; cancelling it leaves the other two running.
    return launch {
        packagesSubManager.requestProviderMembershipsSuspend(providerId)
    }
}
