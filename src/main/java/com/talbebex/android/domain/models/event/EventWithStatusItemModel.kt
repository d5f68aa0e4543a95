/*
 * Room result that pairs an event with its optional status row.
 */
package com.talbebex.android.domain.models.event

import androidx.room.Embedded

class EventWithStatusItemModel(
        @Embedded val eventItemModel: EventModel,
        @Embedded val eventStatus: EventStatusModel?,
)
