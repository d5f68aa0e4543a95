/*
 * Combines an event list with two flags into the list to show, for use with Rx combineLatest.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.functions.Function3

object PackageDateEventsFilter : Function3<List<EventWithStatusItemModel>, Boolean, Boolean, List<EventWithStatusItemModel>> {
    @Throws(Exception::class)
    override fun apply(events: List<EventWithStatusItemModel>,
                       hideCanceled: Boolean,
                       showAll: Boolean): List<EventWithStatusItemModel> {
        var filteredEvents = events
        // Canceled events are dropped only when hideCanceled is true and showAll is false; with
        // hideCanceled true and showAll true, every event is kept.
        if (hideCanceled && !showAll) {
            filteredEvents = events.filter { !it.eventItemModel.isCanceled }
        }
        return filteredEvents
    }
}
