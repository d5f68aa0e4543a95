/*
 * Builds a purchase status data model from a purchase status model through the data model's
 * constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel

/**
 * Because it is a Kotlin function type, it serves as the transform that the matching Optional
 * converter passes to map.
 */
internal object OnDemandObjectPurchaseStatusToDataModel : (OnDemandObjectPurchaseStatusModel) -> OnDemandObjectPurchaseStatusDataModel {

    override fun invoke(model: OnDemandObjectPurchaseStatusModel): OnDemandObjectPurchaseStatusDataModel =
        OnDemandObjectPurchaseStatusDataModel(model)
}
