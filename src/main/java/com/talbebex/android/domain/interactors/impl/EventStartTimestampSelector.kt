/*
 * Exposes an event's start timestamp as a sort key, for example with compareBy or sortedBy.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.event.EventWithStatusItemModel

object EventStartTimestampSelector : (EventWithStatusItemModel) -> Comparable<*> {
    override fun invoke(it: EventWithStatusItemModel): Comparable<*> {
        return it.eventItemModel.startTimestamp
    }
}
