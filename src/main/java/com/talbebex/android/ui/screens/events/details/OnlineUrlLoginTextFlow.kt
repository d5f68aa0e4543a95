package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventStatusDataModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value for each upstream status; a null status yields null instead of throwing.
 */
class OnlineUrlLoginTextFlow(private val source: Flow<EventStatusDataModel?>) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    source.collect { value ->
      collector.emit(
        // The login text only applies when an online URL is present
        if (value?.onlineUrl != null) value.onlineUrlLoginText else null
      )
    }
  }
}
