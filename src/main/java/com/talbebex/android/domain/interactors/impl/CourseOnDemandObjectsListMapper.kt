/*
 * Converts a list of on-demand object models into data models, one per element, as an RxJava
 * Function that can be passed to an operator such as map.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import io.reactivex.functions.Function

internal object CourseOnDemandObjectsListMapper : Function<List<OnDemandObjectModel>, List<OnDemandObjectDataModel>> {

    /**
     * The output keeps the input's order and length, and an empty input list gives an empty list.
     */
    override fun apply(models: List<OnDemandObjectModel>): List<OnDemandObjectDataModel> =
        models.map { OnDemandObjectDataModel(it) }
}
