package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each item's eventItemModel and eventStatus into an EventDataModel.
 */
class EventDataFlow(private val upstream: Flow<EventWithStatusItemModel>) :
  Flow<EventDataModel> {
  override suspend fun collect(collector: FlowCollector<EventDataModel>) {
    upstream.collect(EventDataFlowCollector(collector))
  }
}
