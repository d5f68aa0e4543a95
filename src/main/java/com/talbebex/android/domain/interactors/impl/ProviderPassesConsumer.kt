/*
 * Stores a provider's fetched passes in one transaction call whose before-saving step deletes that
 * provider's stored passes, so the new list replaces them rather than adding to them.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackagePassDto
import io.reactivex.functions.Consumer

class ProviderPassesConsumer(
    private val packagesSubManager: PackagesSubManagerImpl,
    private val providerId: Long
) : Consumer<List<PackagePassDto>> {

    override fun accept(passes: List<PackagePassDto>) {
        packagesSubManager.saveEntityHelper.saveListInTransaction(
            passes,
            { savePackage(it) },
            beforeSaving = { _, _ ->
                // Clear the provider's stored passes before the new ones are saved
                packagesSubManager.databaseHelper.deleteProviderPassPackages(providerId)
            }
        )
    }
}
