/*
 * Adapts a collector: each received item becomes an EventDataModel built from its eventItemModel
 * and eventStatus, emitted downstream in arrival order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import kotlinx.coroutines.flow.FlowCollector

class EventDataModelMapCollector(private val collector: FlowCollector<EventDataModel>) :
    FlowCollector<EventWithStatusItemModel> {

    override suspend fun emit(value: EventWithStatusItemModel) {
        collector.emit(EventDataModel(value.eventItemModel, value.eventStatus))
    }
}
