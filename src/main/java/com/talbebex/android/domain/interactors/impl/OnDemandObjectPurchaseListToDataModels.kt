/*
 * Maps every purchase model in a list to a purchase data model, as an RxJava Function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import io.reactivex.functions.Function

internal object OnDemandObjectPurchaseListToDataModels :
    Function<List<OnDemandObjectPurchaseModel>, List<OnDemandObjectPurchaseDataModel>> {

    /**
     * Each element goes straight to the data model constructor, the result keeps the input's order
     * and length, and an empty input gives an empty list.
     */
    override fun apply(models: List<OnDemandObjectPurchaseModel>): List<OnDemandObjectPurchaseDataModel> =
        models.map { OnDemandObjectPurchaseDataModel(it) }
}
