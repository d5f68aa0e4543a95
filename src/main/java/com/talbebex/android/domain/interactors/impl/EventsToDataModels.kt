/*
 * Maps each event-with-status item to an EventDataModel and returns the list ordered by
 * startDateTime, for use as an RxJava map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import io.reactivex.functions.Function

internal object EventsToDataModels : Function<List<EventWithStatusItemModel>, List<EventDataModel>> {
    override fun apply(items: List<EventWithStatusItemModel>): List<EventDataModel> {
        // Sorting runs after mapping because startDateTime is read from the new data model;
        // sortedBy is stable, so equal start times keep input order.
        return items.map { EventDataModel(it.eventItemModel, it.eventStatus) }
                .sortedBy { it.startDateTime }
    }
}
