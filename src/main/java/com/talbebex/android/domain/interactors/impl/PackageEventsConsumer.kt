/*
 * Consumer that saves a fetched list of events for one package in a transaction, then links the
 * saved items to that package.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.EventDto
import io.reactivex.functions.Consumer

internal class PackageEventsConsumer(
    private val impl: EventSubDataManagerImpl,
    private val fromTimestamp: Long?,
    private val toTimestamp: Long?,
    private val packageId: Long,
    private val packageType: String
) : Consumer<List<EventDto>> {

    override fun accept(list: List<EventDto>) {
        impl.saveEntityHelper.saveListInTransaction(list, { saveEvent(it) }) { _, items ->
            if (fromTimestamp != null && toTimestamp != null) {
                // The windowed overload is used only when both bounds are non-null. If either one
                // is null, the link is saved without a range.
                savePackageEvents(packageId, packageType, fromTimestamp, toTimestamp, items)
            } else {
                savePackageEvents(packageId, packageType, items)
            }
        }
    }
}
