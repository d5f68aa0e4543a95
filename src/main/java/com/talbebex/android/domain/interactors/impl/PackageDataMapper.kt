/*
 * Converts each PackageModel in a list to a PackageDataModel, one to one and in the same order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.models.packages.PackageModel

import io.reactivex.functions.Function

internal object PackageDataMapper : Function<List<PackageModel>, List<PackageDataModel>> {
    /**
     * An empty list yields an empty list.
     */
    override fun apply(packages: List<PackageModel>): List<PackageDataModel> =
            packages.map { PackageDataModel(it) }
}
