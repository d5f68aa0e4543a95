/*
 * Extension on EventSubDataManagerImpl that streams, into the given collector, the database's
 * consolidated events for an event's start day. When the event has no consolidation hash, it emits
 * a single empty list instead.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.utils.convertToTimestamp
import com.talbebex.android.base.utils.startOfDay
import com.talbebex.android.base.utils.startOfNextDay
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun EventSubDataManagerImpl.emitConsolidatedEvents(
    it: Any,
    collector: FlowCollector<Any>,
    eventId: Long
) {

    // Unchecked cast, so input of any other type throws ClassCastException.
    val eventItemWithStatus = it as EventWithStatusItemModel
    val parentEvent = EventDataModel(
        eventItemWithStatus.eventItemModel,
        eventItemWithStatus.eventStatus
    )
    // The query window runs from the start of the event's day to the start of the following day.
    val start = parentEvent.startDateTime.startOfDay().convertToTimestamp()
    val end = parentEvent.startDateTime.startOfNextDay().convertToTimestamp()
    val consolidatedEventsDbFlow = if (parentEvent.originConsolidationHash != null) {
        databaseHelper.getConsolidatedEventsFlow(
            eventId,
            start,
            end,
            parentEvent.originConsolidationHash!!
        )
    } else {
        // Emits one empty list so collectors still receive a value.
        flow<List<Any>> { emit(emptyList()) }
    }

    collector.emitAll(consolidatedEventsDbFlow)
}
