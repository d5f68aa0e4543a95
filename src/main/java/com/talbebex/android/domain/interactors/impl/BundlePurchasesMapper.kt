/*
 * RxJava function that turns each PurchasePackageModel into a PurchasePackageDataModel, one for
 * one and in the same order, so an empty list maps to an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.functions.Function

internal object BundlePurchasesMapper : Function<List<PurchasePackageModel>, List<PurchasePackageDataModel>> {
    override fun apply(it: List<PurchasePackageModel>): List<PurchasePackageDataModel> {
        return it.map { PurchasePackageDataModel(it) }
    }
}
