/*
 * Lifts the purchase status converter over an Optional for use in RxJava operators, turning an
 * Optional status model into an Optional status data model.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import io.reactivex.functions.Function

internal object OnDemandObjectPurchaseStatusOptionalToDataModel :
    Function<Optional<OnDemandObjectPurchaseStatusModel>, Optional<OnDemandObjectPurchaseStatusDataModel>> {

    /**
     * The OnDemandObjectPurchaseStatusToDataModel object is handed to the Optional map extension
     * as the transform because it implements a Kotlin function type.
     */
    override fun apply(it: Optional<OnDemandObjectPurchaseStatusModel>): Optional<OnDemandObjectPurchaseStatusDataModel> =
        it.map(OnDemandObjectPurchaseStatusToDataModel)
}
