/*
 * Wraps the by-id purchase converter as an RxJava Function over Optional values, turning an
 * Optional purchase model into an Optional purchase data model.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import io.reactivex.functions.Function

internal object OnDemandObjectPurchaseByIdOptionalToDataModel :
    Function<Optional<OnDemandObjectPurchaseModel>, Optional<OnDemandObjectPurchaseDataModel>> {

    /**
     * OnDemandObjectPurchaseByIdToDataModel is a plain Kotlin function object and is passed to the
     * Optional map extension, so how an absent value is treated depends on that extension.
     */
    override fun apply(it: Optional<OnDemandObjectPurchaseModel>): Optional<OnDemandObjectPurchaseDataModel> =
        it.map(OnDemandObjectPurchaseByIdToDataModel)
}
