/*
 * Wraps the object status converter in an RxJava Function over Optional values, mapping an
 * Optional status model to an Optional status data model.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import io.reactivex.functions.Function

internal object OnDemandObjectStatusOptionalToDataModel :
    Function<Optional<OnDemandObjectStatusModel>, Optional<OnDemandObjectStatusDataModel>> {

    /**
     * Delegates to the Optional map extension, with OnDemandObjectStatusToDataModel as the
     * transform.
     */
    override fun apply(it: Optional<OnDemandObjectStatusModel>): Optional<OnDemandObjectStatusDataModel> =
        it.map(OnDemandObjectStatusToDataModel)
}
