/*
 * Converts each booking model in a list into an EventBookingDataModel for use as an Rx map step,
 * keeping order and size, so an empty list yields an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import io.reactivex.functions.Function

object AttendeesToDataModels : Function<List<EventBookingModel>, List<EventBookingDataModel>> {
    @Throws(Exception::class)
    override fun apply(it: List<EventBookingModel>): List<EventBookingDataModel> {
        return it.map { EventBookingDataModel(it) }
    }
}
