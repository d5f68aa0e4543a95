/*
 * List item that carries no data and only reports the TYPE_BOARDING_CELL row type to the adapter.
 */
package com.talbebex.android.ui.screens.events.calendar

/**
 * Used for calendar event adapter
 */

class CalendarEventAdapterWhatsOn() : CalendarEventsAdapterItem {
    override val typeCalendarEventsAdapterItem: Int
        get() = CalendarEventsAdapterItem.TYPE_BOARDING_CELL
}
