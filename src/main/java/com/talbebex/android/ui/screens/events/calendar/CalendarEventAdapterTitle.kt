/*
 * Header row for the calendar events list, with its title and an optional action id and label; the
 * row type is TYPE_EVENT_TITLE.
 */
package com.talbebex.android.ui.screens.events.calendar

/**
 * Used for calendar event adapter
 */



class CalendarEventAdapterTitle(val title: String, val actionId: Int? = null,
                                val actionText: String? = null) : CalendarEventsAdapterItem {

    companion object {
        const val ACTION_FIND_MODE = 1
    }

    override val typeCalendarEventsAdapterItem: Int
        get() = CalendarEventsAdapterItem.TYPE_EVENT_TITLE
}
