/*
 * Maps a list of on-demand object models to data models element by element, as an RxJava Function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import io.reactivex.functions.Function

internal object PackageOnDemandObjectsListMapper : Function<List<OnDemandObjectModel>, List<OnDemandObjectDataModel>> {

    /**
     * Each item is built the same way as in the course and provider list mappers, and the input's
     * order and length are kept.
     */
    override fun apply(models: List<OnDemandObjectModel>): List<OnDemandObjectDataModel> =
        models.map { OnDemandObjectDataModel(it) }
}
