/*
 * Adapts PackagePurchaseMembershipMapper to Optional values, so an RxJava stream of Optional
 * membership purchases maps to Optional PackagePurchaseDataModel rather than the
 * membership-specific type.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel

import io.reactivex.functions.Function

internal object PackagePurchaseMembershipOptionalMapper
    : Function<Optional<PackageMembershipPurchaseModel>, Optional<PackagePurchaseDataModel>> {

    // The Optional map extension from base.callbacks applies PackagePurchaseMembershipMapper to
    // the contained value.
    override fun apply(pm: Optional<PackageMembershipPurchaseModel>): Optional<PackagePurchaseDataModel> =
            pm.map(PackagePurchaseMembershipMapper)
}
