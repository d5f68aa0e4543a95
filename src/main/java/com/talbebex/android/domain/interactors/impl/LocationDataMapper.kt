/*
 * Converts each location model into a location data model for RxJava, keeping order and size, so
 * an empty list stays empty.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.models.user.LocationModel

import io.reactivex.functions.Function

object LocationDataMapper : Function<List<LocationModel>, List<LocationDataModel>> {
    override fun apply(it: List<LocationModel>) =
            it.map({ LocationDataModel(it) })

}
