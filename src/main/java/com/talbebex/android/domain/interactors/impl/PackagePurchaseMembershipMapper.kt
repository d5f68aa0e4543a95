/*
 * Converts a membership purchase model into a PackageMembershipPurchaseDataModel but returns it as
 * PackagePurchaseDataModel.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel

internal object PackagePurchaseMembershipMapper : (PackageMembershipPurchaseModel) -> PackagePurchaseDataModel {
    /**
     * Widening the return type lets membership purchases share a result type with ordinary package
     * purchases.
     */
    override fun invoke(purchase: PackageMembershipPurchaseModel): PackagePurchaseDataModel =
            PackageMembershipPurchaseDataModel(purchase)
}
