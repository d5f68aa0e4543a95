/*
 * Sorts network data models with UserNetworkFullNameComparator, returning a new list and leaving
 * the input list unchanged.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserNetworkDataModel
import io.reactivex.functions.Function

internal object SortUserNetworks: Function<List<UserNetworkDataModel>, List<UserNetworkDataModel>> {

    override fun apply(it: List<UserNetworkDataModel>): List<UserNetworkDataModel> {
        // sortedWith is stable, so entries that compare as equal keep their incoming order.
        return it.sortedWith(UserNetworkFullNameComparator<UserNetworkDataModel>())
    }

}
