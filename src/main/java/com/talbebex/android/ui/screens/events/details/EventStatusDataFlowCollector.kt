/*
 * Wraps each non-null status in an EventStatusDataModel and forwards null unchanged. Downstream
 * therefore still gets an emission when the status is missing.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventStatusDataModel
import com.talbebex.android.domain.models.event.EventStatusModel

import kotlinx.coroutines.flow.FlowCollector

class EventStatusDataFlowCollector(private val collector: FlowCollector<EventStatusDataModel?>) :
  FlowCollector<EventStatusModel?> {
  override suspend fun emit(value: EventStatusModel?) {
    collector.emit(value?.let { EventStatusDataModel(it) })
  }
}
