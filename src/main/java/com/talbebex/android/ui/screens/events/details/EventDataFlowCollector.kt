/*
 * Converts each EventWithStatusItemModel into an EventDataModel built from its event item and
 * status, then emits it downstream. There is exactly one output per input, with no filtering.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import kotlinx.coroutines.flow.FlowCollector

class EventDataFlowCollector(private val collector: FlowCollector<EventDataModel>) :
  FlowCollector<EventWithStatusItemModel> {
  override suspend fun emit(value: EventWithStatusItemModel) {
    collector.emit(EventDataModel(
      value.eventItemModel,
      value.eventStatus
    ))
  }
}
