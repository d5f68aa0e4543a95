/*
 * Widens an Optional declared with any PackageDataModel subtype, through the out projection, to a
 * plain Optional<PackageDataModel> for callers that need that exact type.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackageDataModel

import io.reactivex.functions.Function

internal object PackageDataOptionalMapper : Function<Optional<out PackageDataModel>, Optional<PackageDataModel>> {
    override fun apply(packageDefinition: Optional<out PackageDataModel>): Optional<PackageDataModel> {
        // The identity lambda changes only the static type and leaves the wrapped value as it is.
        return packageDefinition.map { it }
    }
}
