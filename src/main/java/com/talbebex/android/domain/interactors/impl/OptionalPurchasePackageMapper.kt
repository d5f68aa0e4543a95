/*
 * RxJava function that converts an Optional purchase package model into an Optional data model by
 * passing the PurchasePackageDataModel constructor to the map extension from base.callbacks.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.functions.Function

internal object OptionalPurchasePackageMapper : Function<Optional<PurchasePackageModel>, Optional<PurchasePackageDataModel>> {
    override fun apply(it: Optional<PurchasePackageModel>): Optional<PurchasePackageDataModel> {
        return it.map { PurchasePackageDataModel(it) }
    }
}
