/*
 * Creates a status data model from an on-demand object status model by calling the data model's
 * constructor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel

/**
 * Serves as the transform that the Optional status converter passes to map.
 */
internal object OnDemandObjectStatusToDataModel : (OnDemandObjectStatusModel) -> OnDemandObjectStatusDataModel {

    override fun invoke(model: OnDemandObjectStatusModel): OnDemandObjectStatusDataModel =
        OnDemandObjectStatusDataModel(model)
}
