/*
 * Saves a fetched list of package bundles through the save helper in one transaction call, handing
 * itself, with its public manager and provider id, to the before-saving step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageBundleDto
import io.reactivex.functions.Consumer

class ProviderBundlesConsumer(
    val packagesSubManager: PackagesSubManagerImpl,
    val providerId: Long
) : Consumer<List<PackageBundleDto>> {

    /**
     * The provider id is not used here; it reaches the save only through this consumer.
     */
    override fun accept(bundles: List<PackageBundleDto>) {
        packagesSubManager.saveEntityHelper.saveListInTransaction(
            bundles,
            ProviderPackagesSavePackage,
            beforeSaving = ProviderPackagesSaveTransaction(this)
        )
    }
}
