/*
 * Adapts PackagePurchaseAltMapper to Optional values, so an RxJava stream of Optional
 * purchase-package models maps to Optional PackagePurchaseDataModel.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel

import io.reactivex.functions.Function

internal object PackagePurchaseAltOptionalMapper
    : Function<Optional<PurchasePackageModel>, Optional<PackagePurchaseDataModel>> {

    // The Optional map extension from base.callbacks applies PackagePurchaseAltMapper to the
    // contained value.
    override fun apply(pm: Optional<PurchasePackageModel>): Optional<PackagePurchaseDataModel> =
            pm.map(PackagePurchaseAltMapper)
}
