/*
 * Turns an Optional bundle into an Optional PackageDataModel, using the project's Optional map
 * extension. It is an RxJava Function that can be used in a map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.models.packages.PackageBundleModel

import io.reactivex.functions.Function

internal object PackageBundleOptionalMapper : Function<Optional<PackageBundleModel>, Optional<PackageDataModel>> {
    override fun apply(bundleOptional: Optional<PackageBundleModel>): Optional<PackageDataModel> {
        // The lambda builds a PackageDataModel from the bundle held in the Optional.
        return bundleOptional.map { PackageDataModel(it) }
    }
}
