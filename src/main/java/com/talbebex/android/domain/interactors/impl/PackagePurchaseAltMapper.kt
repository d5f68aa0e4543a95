/*
 * Converts a purchase-package model into a PurchasePackageDataModel and returns it as the broader
 * PackagePurchaseDataModel type.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel

internal object PackagePurchaseAltMapper : (PurchasePackageModel) -> PackagePurchaseDataModel {
    /**
     * This compiles only because PurchasePackageDataModel is a subtype of
     * PackagePurchaseDataModel.
     */
    override fun invoke(purchase: PurchasePackageModel): PackagePurchaseDataModel =
            PurchasePackageDataModel(purchase)
}
