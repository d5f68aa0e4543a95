/*
 * RxJava consumer that saves the pass package DTOs for one event through the manager's
 * saveListInTransaction and then links the saved items to that event, marked "pass".
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackagePassDto
import io.reactivex.functions.Consumer

internal class PassEventPackagesConsumer(private val manager: PackagesSubManagerImpl, private val eventId: Long) : Consumer<List<PackagePassDto>> {
    override fun accept(t: List<PackagePassDto>) {
        manager.saveEntityHelper.saveListInTransaction(
            items = t,
            saveSingle = { savePackage(it) },
            afterSaving = { _, items ->
                saveEventPackages(eventId, items, "pass")
            }
        )
    }
}
