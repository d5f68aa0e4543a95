/*
 * Converts one on-demand object model into a data model through the data model's constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel

/**
 * Used as the transform in the Optional on-demand object converter.
 */
internal object OnDemandObjectToDataModel : (OnDemandObjectModel) -> OnDemandObjectDataModel {

    override fun invoke(model: OnDemandObjectModel): OnDemandObjectDataModel = OnDemandObjectDataModel(model)
}
