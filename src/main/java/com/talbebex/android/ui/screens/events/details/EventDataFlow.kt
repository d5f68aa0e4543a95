package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `Flow<EventDataModel>` that maps each `EventWithStatusItemModel` of the source flow
 * to an `EventDataModel`.
 */
class EventDataFlow(
    private val source: Flow<EventWithStatusItemModel>
) : Flow<EventDataModel> {
    /**
     * Each collection maps the source one item at a time, preserving order and emitting exactly
     * one model per source item.
     */
    override suspend fun collect(
        collector: FlowCollector<EventDataModel>
    ) {
        source.collect(EventDataMapper(collector))
    }
}
