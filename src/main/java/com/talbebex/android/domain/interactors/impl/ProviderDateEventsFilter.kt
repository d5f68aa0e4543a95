/*
 * Combines a provider's event list with two flags into the visible list, for use with Rx
 * combineLatest.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.functions.Function3

object ProviderDateEventsFilter : Function3<List<EventWithStatusItemModel>, Boolean, Boolean, List<EventWithStatusItemModel>> {
    @Throws(Exception::class)
    override fun apply(providerEvents: List<EventWithStatusItemModel>,
                       hideCanceled: Boolean,
                       showAll: Boolean): List<EventWithStatusItemModel> {
        var filteredEvents = providerEvents
        // Canceled events are removed only when hideCanceled is true and showAll is false; any
        // other flag pair returns providerEvents unchanged.
        if (hideCanceled && !showAll) {
            filteredEvents = providerEvents.filter { !it.eventItemModel.isCanceled }
        }
        return filteredEvents
    }
}
