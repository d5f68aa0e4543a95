/*
 * Converts a purchase model into a purchase data model through the data model's constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel

/**
 * It is a function-type object, so the Optional purchase converter can pass it to the Optional map
 * extension.
 */
internal object OnDemandObjectPurchaseToDataModel : (OnDemandObjectPurchaseModel) -> OnDemandObjectPurchaseDataModel {

    override fun invoke(model: OnDemandObjectPurchaseModel): OnDemandObjectPurchaseDataModel =
        OnDemandObjectPurchaseDataModel(model)
}
