/*
 * Lifts the single on-demand object converter over an Optional, so an RxJava chain can turn an
 * Optional model into an Optional data model.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import io.reactivex.functions.Function

internal object OnDemandObjectOptionalToDataModel : Function<Optional<OnDemandObjectModel>, Optional<OnDemandObjectDataModel>> {

    /**
     * The work is handed to the Optional map extension, and OnDemandObjectToDataModel is passed
     * directly as the transform because it implements a Kotlin function type.
     */
    override fun apply(it: Optional<OnDemandObjectModel>): Optional<OnDemandObjectDataModel> =
        it.map(OnDemandObjectToDataModel)
}
