/*
 * Maps a list of booking models to EventBookingDataModel objects one by one, preserving order, as
 * an Rx function; an empty input gives an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import io.reactivex.functions.Function

object BookingsListToDataModels : Function<List<EventBookingModel>, List<EventBookingDataModel>> {
    @Throws(Exception::class)
    override fun apply(it: List<EventBookingModel>): List<EventBookingDataModel> {
        return it.map { EventBookingDataModel(it) }
    }
}
