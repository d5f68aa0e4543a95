/*
 * RxJava consumer that saves a received on-demand object list and passes the items, with packageId
 * and packageType, to savePackageOnDemandObjects.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import io.reactivex.functions.Consumer

internal class PackageOnDemandObjectsConsumer(
        private val manager: OnDemandObjectsDataManagerImpl,
        internal val packageId: Long,
        internal val packageType: String
) : Consumer<List<OnDemandObjectDto>> {
    override fun accept(list: List<OnDemandObjectDto>) {
        // Items are saved with ProviderOnDemandObjectSaver, which only calls saveOnDemandObject.
        manager.saveEntityHelper.saveListInTransaction(list, ProviderOnDemandObjectSaver) { _, items ->
            savePackageOnDemandObjects(packageId, packageType, items)
        }
    }
}
