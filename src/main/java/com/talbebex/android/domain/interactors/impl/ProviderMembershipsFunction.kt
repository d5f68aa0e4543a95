/*
 * Turns a flag into a completable: when true it fetches the provider's memberships and saves them
 * in one transaction after clearing that provider's stored ones; when false it completes at once.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ProviderMembershipsFunction(
        private val packagesSubManager: PackagesSubManagerImpl,
        private val providerId: Long
) : Function<Boolean, CompletableSource> {

    override fun apply(enabled: Boolean): CompletableSource {
        return if (enabled) {
            // An error from the fetch or thrown by the save inside doOnSuccess fails the
            // completable; ignoreElement drops the list so only completion or error reaches
            // subscribers.
            packagesSubManager.apiHelper
                    .getProviderMemberships(providerId)
                    .doOnSuccess { memberships ->
                        packagesSubManager.saveEntityHelper.saveListInTransaction(
                                memberships,
                                { savePackage(it) },
                                beforeSaving = { _, _ ->
                                    // Clear the provider's stored memberships before the new ones are saved
                                    packagesSubManager.databaseHelper.deleteProviderMembershipPackages(providerId)
                                }
                        )
                    }
                    .ignoreElement()
        } else {
            // Disabled means no request and stored memberships stay untouched.
            Completable.complete()
        }
    }
}
