/*
 * Turns a flow of booking model lists into a flow of data model lists, collecting the source anew
 * each time it is collected itself.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.models.event.EventBookingModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventBookingListDataFlow(private val source: Flow<List<EventBookingModel>>) : Flow<List<EventBookingDataModel>> {
  override suspend fun collect(collector: FlowCollector<List<EventBookingDataModel>>) {
    source.collect { value ->
      val list = value.map { EventBookingDataModel(it) }
      collector.emit(list)
    }
  }
}
