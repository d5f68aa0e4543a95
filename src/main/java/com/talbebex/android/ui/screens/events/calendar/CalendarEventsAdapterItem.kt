package com.talbebex.android.ui.screens.events.calendar

interface CalendarEventsAdapterItem {

    val typeCalendarEventsAdapterItem: Int

    /**
     * Returned by typeCalendarEventsAdapterItem and used directly as view types, so each value
     * must be distinct.
     */
    companion object {
        const val HEADER = 0
        const val TYPE_EVENT = 1
        const val TYPE_EVENT_TITLE = 2
        const val TYPE_BOARDING_CELL = 3
        const val TYPE_PHONE_EVENT = 4
    }

}
