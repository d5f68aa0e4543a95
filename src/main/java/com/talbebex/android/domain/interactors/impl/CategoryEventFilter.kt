/*
 * Narrows events to the categories chosen in the search and wraps the result in a Single, so it
 * can serve as a flatMap step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.event.EventWithStatusItemModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class CategoryEventFilter(private val search: SearchQuery)
    : Function<List<EventWithStatusItemModel>, SingleSource<out List<EventWithStatusItemModel>>> {
    override fun apply(events: List<EventWithStatusItemModel>): SingleSource<out List<EventWithStatusItemModel>> {
        // An empty category set means no category filter, so every event passes through unchanged
        // rather than none.
        if (search.categories.isEmpty()) {
            return events.toSingle()
        }

        // An event is kept only if its categoryId is in the set; e.g. categories {3} keeps
        // category 3 events only.
        return events
                .filter { search.categories.contains(it.eventItemModel.categoryId) }
                .toSingle()
    }
}
