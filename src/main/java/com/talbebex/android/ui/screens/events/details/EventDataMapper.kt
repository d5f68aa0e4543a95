package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * `FlowCollector<EventWithStatusItemModel>` that maps each event with its status
 * to an `EventDataModel` and emits it downstream.
 */
class EventDataMapper(
    private val downstream: FlowCollector<EventDataModel>
) : FlowCollector<EventWithStatusItemModel> {
    /**
     * Only the event item and its status are carried over. Every item is emitted without
     * filtering, and the source waits while downstream handles each one.
     */
    override suspend fun emit(value: EventWithStatusItemModel) {
        val eventData = EventDataModel(
            eventModel = value.eventItemModel,
            eventStatusModel = value.eventStatus
        )
        downstream.emit(eventData)
    }
}
