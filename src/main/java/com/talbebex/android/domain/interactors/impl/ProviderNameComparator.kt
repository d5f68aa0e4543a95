/*
 * Orders provider profiles by name, handing the string comparison to the injected comparator so
 * the caller decides how names compare.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ProviderProfileDataModel

class ProviderNameComparator(private val comparator: Comparator<in String>) : Comparator<ProviderProfileDataModel> {
    override fun compare(left: ProviderProfileDataModel, right: ProviderProfileDataModel): Int = comparator.compare(left.name, right.name)
}
