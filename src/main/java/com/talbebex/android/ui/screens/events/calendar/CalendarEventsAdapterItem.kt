package com.talbebex.android.ui.screens.events.calendar

interface CalendarEventsAdapterItem {

    fun getTypeCalendarEventsAdapterItem(): Int

    /**
     * Returned by getTypeCalendarEventsAdapterItem and used directly as view types, so each value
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
