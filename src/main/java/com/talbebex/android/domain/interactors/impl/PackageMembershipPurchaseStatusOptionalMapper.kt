/*
 * Adapts PackageMembershipPurchaseStatusMapper to Optional values, so an RxJava stream of Optional
 * purchase statuses can be mapped to Optional status data models with a single map call.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel

import io.reactivex.functions.Function

internal object PackageMembershipPurchaseStatusOptionalMapper
    : Function<Optional<PackageMembershipPurchaseStatusModel>, Optional<PackageMembershipPurchaseStatusDataModel>> {

    // The Optional map extension from base.callbacks applies PackageMembershipPurchaseStatusMapper
    // to the contained value.
    override fun apply(psm: Optional<PackageMembershipPurchaseStatusModel>):
            Optional<PackageMembershipPurchaseStatusDataModel> = psm.map(PackageMembershipPurchaseStatusMapper)
}
