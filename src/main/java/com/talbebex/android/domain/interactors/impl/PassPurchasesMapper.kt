/*
 * RxJava function that maps each PurchasePackageModel to a PurchasePackageDataModel, keeping the
 * input's order and count.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.functions.Function

internal object PassPurchasesMapper : Function<List<PurchasePackageModel>, List<PurchasePackageDataModel>> {
    override fun apply(it: List<PurchasePackageModel>): List<PurchasePackageDataModel> {
        return it.map { PurchasePackageDataModel(it) }
    }
}
