/*
 * Gives one dated event a coloured dot on the calendar day with the same date, and reports whether
 * the event belongs to a shown month. Its status picks which of the widget's two queries answers:
 * a STATUS_USER_EVENTS event answers only getDayCheck, a STATUS_ALL_EVENTS event answers only
 * getDayDot, and any other status answers neither.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.content.Context
import androidx.annotation.ColorInt
import com.talbebex.android.base.utils.isEqualsByDate
import com.talbebex.android.base.utils.month
import com.talbebex.android.base.utils.year
import com.talbebex.android.ui.wigets.calendar.CalendarDay
import com.talbebex.android.ui.wigets.calendar.CalendarEvent
import com.talbebex.android.ui.wigets.calendar.Dot
import java.util.Calendar

/**
 * Used for calendar
 */



class CalendarDateEvent(
        val id: String,
        val date: Calendar,
        @ColorInt val color: Int,
        val status : Int
) : CalendarEvent {

    companion object {
        const val STATUS_ALL_EVENTS = 1
        const val STATUS_USER_EVENTS = 2
    }

    /**
     * A null day, a different date or another status all give null; a match gives a Dot in the
     * event colour at 1f.
     */
    override fun getDayCheck(context: Context?, day: CalendarDay?): Dot? {
        day?.let {
            return if (date.isEqualsByDate(day.calendar) && status == STATUS_USER_EVENTS) Dot(color, 1f) else null
        }
        return null
    }

    override fun getDayDot(context: Context?, day: CalendarDay?): Dot? {
        day?.let {
            return if (date.isEqualsByDate(day.calendar) && status == STATUS_ALL_EVENTS) Dot(color, 1f) else null
        }
        return null
    }

    /**
     * Month and year must both match, so the same month in another year gives false.
     */
    override fun isInMonth(month: CalendarDay): Boolean = month.month == date.month() && month.year == date.year()
}
