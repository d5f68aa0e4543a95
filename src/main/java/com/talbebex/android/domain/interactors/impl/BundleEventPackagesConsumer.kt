/*
 * RxJava consumer that takes the bundle package DTOs received for one event and passes them to the
 * manager's saveListInTransaction, saving each package and then linking the saved items to the
 * event.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageBundleDto
import io.reactivex.functions.Consumer

internal class BundleEventPackagesConsumer(private val manager: PackagesSubManagerImpl, private val eventId: Long) : Consumer<List<PackageBundleDto>> {

    override fun accept(t: List<PackageBundleDto>) {
        manager.saveEntityHelper.saveListInTransaction(
            items = t,
            saveSingle = { savePackage(it) },
            afterSaving = { _, items ->
                saveEventPackages(eventId, items, "bundle")
            }
        )
    }
}
