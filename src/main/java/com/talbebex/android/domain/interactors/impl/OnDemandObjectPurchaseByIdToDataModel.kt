/*
 * Converts one purchase model into a purchase data model by calling the data model's constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel

/**
 * It implements a Kotlin function type, so it can be passed as a lambda, as the by-id Optional
 * converter does.
 */
internal object OnDemandObjectPurchaseByIdToDataModel : (OnDemandObjectPurchaseModel) -> OnDemandObjectPurchaseDataModel {

    override fun invoke(model: OnDemandObjectPurchaseModel): OnDemandObjectPurchaseDataModel =
        OnDemandObjectPurchaseDataModel(model)
}
