/*
 * Emits true for a source string only when it is non-null and holds a non-whitespace character.
 */
package com.talbebex.android.ui.screens.events.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotBlankTextFlow(private val source: Flow<String?>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // For example, null, "" and "  " all give false.
    source.collect { value ->
      collector.emit(
        value?.isNotBlank() == true
      )
    }
  }
}
