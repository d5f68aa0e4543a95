/*
 * Forwards the customerId of the first booking in each list and ignores the rest. An empty list
 * emits null, so downstream still gets one value per list.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel

import kotlinx.coroutines.flow.FlowCollector

class CustomerIdFlowCollector(private val collector: FlowCollector<Long?>) :
  FlowCollector<List<EventBookingDataModel>> {
  override suspend fun emit(value: List<EventBookingDataModel>) {
    collector.emit(
      value = if (value.isNotEmpty()) value.first().customerId
      else null
    )
  }
}
