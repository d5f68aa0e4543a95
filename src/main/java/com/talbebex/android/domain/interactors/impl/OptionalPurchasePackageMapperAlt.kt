/*
 * Has the same type and body as OptionalPurchasePackageMapper: it applies the
 * PurchasePackageDataModel constructor through the base.callbacks Optional map extension.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.functions.Function

internal object OptionalPurchasePackageMapperAlt : Function<Optional<PurchasePackageModel>, Optional<PurchasePackageDataModel>> {
    override fun apply(it: Optional<PurchasePackageModel>): Optional<PurchasePackageDataModel> {
        return it.map { PurchasePackageDataModel(it) }
    }
}
