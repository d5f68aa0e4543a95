package com.talbebex.android.domain.models.event

/**
 * eventStatus is nullable, so an event can be listed without any status.
 */
class EventWithStatusItemModel(
        val eventItemModel: EventModel,
        val eventStatus: EventStatusModel?,
)
