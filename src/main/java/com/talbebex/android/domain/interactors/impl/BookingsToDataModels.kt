/*
 * Turns each booking model into an EventBookingDataModel for an Rx map step, keeping list order
 * and size; empty input yields an empty output list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import io.reactivex.functions.Function

object BookingsToDataModels : Function<List<EventBookingModel>, List<EventBookingDataModel>> {
    @Throws(Exception::class)
    override fun apply(it: List<EventBookingModel>): List<EventBookingDataModel> {
        return it.map { EventBookingDataModel(it) }
    }
}
