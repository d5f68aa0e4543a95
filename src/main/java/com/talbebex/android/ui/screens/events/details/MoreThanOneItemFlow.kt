/*
 * Emits, for each list from the source, whether it holds at least two elements, so empty and
 * single-item lists give false.
 */
package com.talbebex.android.ui.screens.events.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoreThanOneItemFlow(private val source: Flow<List<*>>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect { value ->
      collector.emit(
        value.size > 1
      )
    }
  }
}
