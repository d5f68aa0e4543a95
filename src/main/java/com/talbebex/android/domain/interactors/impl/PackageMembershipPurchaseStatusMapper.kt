/*
 * Converts one membership purchase status model into its status data model through the data-model
 * constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel

/**
 * PackageMembershipPurchaseStatusOptionalMapper applies this object to the value inside an
 * Optional.
 */
internal object PackageMembershipPurchaseStatusMapper
    : (PackageMembershipPurchaseStatusModel) -> PackageMembershipPurchaseStatusDataModel {

    override fun invoke(statusModel: PackageMembershipPurchaseStatusModel): PackageMembershipPurchaseStatusDataModel =
            PackageMembershipPurchaseStatusDataModel(statusModel)
}
