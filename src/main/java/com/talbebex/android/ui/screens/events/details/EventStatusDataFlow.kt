/*
 * Cold flow that maps nullable EventStatusModel values to nullable EventStatusDataModel values.
 * Each collect subscribes upstream through a fresh EventStatusDataFlowCollector, so the mapping
 * runs lazily for each collector.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventStatusDataModel
import com.talbebex.android.domain.models.event.EventStatusModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventStatusDataFlow(private val upstream: Flow<EventStatusModel?>) :
  Flow<EventStatusDataModel?> {
  override suspend fun collect(collector: FlowCollector<EventStatusDataModel?>) {
    upstream.collect(EventStatusDataFlowCollector(collector))
  }
}
