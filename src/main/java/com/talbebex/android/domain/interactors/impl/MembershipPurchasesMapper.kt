/*
 * RxJava function that turns each PackageMembershipPurchaseModel into a
 * PackageMembershipPurchaseDataModel, keeping the list's size and order, so a list of three models
 * becomes a list of three data models.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import io.reactivex.functions.Function

internal object MembershipPurchasesMapper : Function<List<PackageMembershipPurchaseModel>, List<PackageMembershipPurchaseDataModel>> {
    override fun apply(it: List<PackageMembershipPurchaseModel>): List<PackageMembershipPurchaseDataModel> {
        return it.map { PackageMembershipPurchaseDataModel(it) }
    }
}
