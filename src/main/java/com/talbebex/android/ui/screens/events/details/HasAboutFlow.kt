/*
 * Emits one Boolean per event from the source, telling whether its about text is non-empty.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasAboutFlow(private val source: Flow<EventDataModel>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Whitespace-only about text counts as present, because isNotEmpty does not trim.
    source.collect { value ->
      collector.emit(
        value.about.isNotEmpty()
      )
    }
  }
}
