/*
 * RxJava function with the same mapping as PassPurchasesMapper: each PurchasePackageModel becomes
 * a PurchasePackageDataModel, in order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.functions.Function

internal object PurchasedPackagesMapper : Function<List<PurchasePackageModel>, List<PurchasePackageDataModel>> {
    override fun apply(it: List<PurchasePackageModel>): List<PurchasePackageDataModel> {
        return it.map { PurchasePackageDataModel(it) }
    }
}
