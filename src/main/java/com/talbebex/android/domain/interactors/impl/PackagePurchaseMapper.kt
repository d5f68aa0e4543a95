/*
 * Converts a purchase-package model into a PurchasePackageDataModel and returns it as the broader
 * PackagePurchaseDataModel type.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel

/**
 * PackagePurchaseOptionalMapper applies this object to the value inside an Optional.
 */
internal object PackagePurchaseMapper : (PurchasePackageModel) -> PackagePurchaseDataModel {
    override fun invoke(purchase: PurchasePackageModel): PackagePurchaseDataModel =
            PurchasePackageDataModel(purchase)
}
