/*
 * RxJava consumer that clears a provider's stored on-demand objects and then saves the received
 * list in their place.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import io.reactivex.functions.Consumer

internal class ProviderOnDemandObjectsConsumer(
        private val manager: OnDemandObjectsDataManagerImpl,
        internal val providerId: Long
) : Consumer<List<OnDemandObjectDto>> {

    override fun accept(list: List<OnDemandObjectDto>) {
        // The beforeSaving hook ignores both of its arguments and deletes the rows stored for
        // providerId.
        manager.saveEntityHelper.saveListInTransaction(list, ProviderOnDemandObjectSaver, beforeSaving = { _, _ ->
            manager.databaseHelper.deleteProviderOnDemandObjects(providerId)
        })
    }
}
