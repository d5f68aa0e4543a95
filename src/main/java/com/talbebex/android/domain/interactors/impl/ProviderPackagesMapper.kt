/*
 * Turns a list of PackageModel items into PackageDataModel items one to one, keeping order, as an
 * RxJava Function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.models.packages.PackageModel

import io.reactivex.functions.Function

internal object ProviderPackagesMapper : Function<List<PackageModel>, List<PackageDataModel>> {

    override fun apply(packages: List<PackageModel>): List<PackageDataModel> =
            packages.map {
                // Each item goes to the PackageDataModel constructor whatever its concrete package
                // subtype.
                PackageDataModel(it)
            }
}
