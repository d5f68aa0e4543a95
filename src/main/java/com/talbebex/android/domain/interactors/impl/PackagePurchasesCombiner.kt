/*
 * RxJava BiFunction that merges package purchases and membership purchases into one list of
 * PackagePurchaseDataModel, with every package purchase placed before every membership purchase.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.functions.BiFunction

internal object PackagePurchasesCombiner : BiFunction<List<PurchasePackageModel>, List<PackageMembershipPurchaseModel>, List<PackagePurchaseDataModel>> {
    override fun apply(packagePurchases: List<PurchasePackageModel>, membershipPurchases: List<PackageMembershipPurchaseModel>): List<PackagePurchaseDataModel> {
        // A mutable buffer gathers both groups, and the package purchases are added first. For
        // example, 2 package purchases and 1 membership purchase give 3 items, and the membership
        // item is last.
        val result = arrayListOf<PackagePurchaseDataModel>()
        result.addAll(
            packagePurchases.map { PurchasePackageDataModel(it) }
        )
        result.addAll(
            membershipPurchases.map { PackageMembershipPurchaseDataModel(it) }
        )

        // toList returns a new read-only list, so callers cannot change the buffer, and two empty
        // inputs give an empty list.
        return result.toList()
    }
}
