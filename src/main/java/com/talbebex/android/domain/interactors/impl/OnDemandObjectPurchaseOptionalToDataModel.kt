/*
 * Adapts the purchase converter to Optional values, so an RxJava chain can map an Optional
 * purchase model to an Optional purchase data model.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import io.reactivex.functions.Function

internal object OnDemandObjectPurchaseOptionalToDataModel :
    Function<Optional<OnDemandObjectPurchaseModel>, Optional<OnDemandObjectPurchaseDataModel>> {

    /**
     * It has the same shape as the by-id variant but uses OnDemandObjectPurchaseToDataModel, and
     * both converters build the data model the same way, through its constructor.
     */
    override fun apply(it: Optional<OnDemandObjectPurchaseModel>): Optional<OnDemandObjectPurchaseDataModel> =
        it.map(OnDemandObjectPurchaseToDataModel)
}
