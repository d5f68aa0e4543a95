/*
 * Holds a phone calendar event's times, title and status; attachedEvent stays mutable so an app
 * event can be linked after creation.
 */
package com.talbebex.android.domain.models.event

data class PhoneEventModel (
            val id: Long,
            val calendarId: Long,
            val dtStart: Long,
            val dtEnd: Long,
            val title: String,
            val calendarEventStatus: Int,
            val eventId: Long,
            var attachedEvent: EventWithStatusItemModel? = null,
            val calendarName: String = ""

)
