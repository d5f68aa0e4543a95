/*
 * Adapts PackageMembershipPurchaseAltMapper to Optional values, so an RxJava stream of Optional
 * membership purchases can be mapped to Optional data models with a single map call.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel

import io.reactivex.functions.Function

internal object PackageMembershipPurchaseAltOptionalMapper
    : Function<Optional<PackageMembershipPurchaseModel>, Optional<PackageMembershipPurchaseDataModel>> {

    // The Optional map extension from base.callbacks applies PackageMembershipPurchaseAltMapper to
    // the contained value.
    override fun apply(pm: Optional<PackageMembershipPurchaseModel>): Optional<PackageMembershipPurchaseDataModel> =
            pm.map(PackageMembershipPurchaseAltMapper)
}
