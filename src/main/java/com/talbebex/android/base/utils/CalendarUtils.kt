/*
 * Integer codes for confirmed and cancelled event status.
 */
package com.talbebex.android.base.utils

class CalendarUtils {
    companion object {
        const val EVENT_CONFIRM_STATUS = 0
        const val EVENT_CANCELLED_STATUS = 1
    }
}
