/*
 * Converts one membership purchase model into its data model through the data-model constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel

/**
 * PackageMembershipPurchaseOptionalMapper applies this object to the value inside an Optional.
 */
internal object PackageMembershipPurchaseMapper : (PackageMembershipPurchaseModel) -> PackageMembershipPurchaseDataModel {
    override fun invoke(purchase: PackageMembershipPurchaseModel): PackageMembershipPurchaseDataModel =
            PackageMembershipPurchaseDataModel(purchase)
}
