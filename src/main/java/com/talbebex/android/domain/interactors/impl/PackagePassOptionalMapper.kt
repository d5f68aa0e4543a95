/*
 * Turns an Optional pass model into an Optional PackagePassDataModel, using the project's Optional
 * map extension. It is an RxJava Function that can be used in a map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackagePassDataModel
import com.talbebex.android.domain.models.packages.PackagePassModel

import io.reactivex.functions.Function

internal object PackagePassOptionalMapper : Function<Optional<PackagePassModel>, Optional<PackagePassDataModel>> {
    override fun apply(passOptional: Optional<PackagePassModel>): Optional<PackagePassDataModel> {
        // The lambda builds a pass data model from the pass held in the Optional.
        return passOptional.map { PackagePassDataModel(it) }
    }
}
