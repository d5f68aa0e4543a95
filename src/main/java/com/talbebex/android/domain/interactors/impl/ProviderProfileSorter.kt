/*
 * Wraps each provider model in a ProviderProfileDataModel. It then returns the wrapped list sorted
 * by ProviderNameComparator, built over String.CASE_INSENSITIVE_ORDER.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.provider.ProviderModel

import io.reactivex.functions.Function

internal object ProviderProfileSorter : Function<List<ProviderModel>, List<ProviderProfileDataModel>> {

    override fun apply(
        providersList: List<ProviderModel>
    ): List<ProviderProfileDataModel> {
        val preSortMappedList = providersList.map {
            ProviderProfileDataModel(it)
        }
        // sortedWith returns a new list and its sort is stable. Providers that compare as equal
        // keep their input order.
        return preSortMappedList.sortedWith(
            ProviderNameComparator(
                String.CASE_INSENSITIVE_ORDER
            )
        )
    }
}
