/*
 * Checks two behaviours of CalendarDay. The first is that `from` takes the year, month and day of
 * a Calendar, and later changes to that Calendar do not alter the result. The second is that
 * `isInRange` accepts a day equal to `min`, accepts null bounds, and rejects days before `min` or
 * after `max`.
 */
package com.talbebex.android.ui.wigets.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class CalendarDayTest {

    @Test
    fun dayKeepsItsDateAndChecksItsRange() {
        val source = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 15, 14, 30) }
        val day = CalendarDay.from(source)!!
        source.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals(CalendarDay(2026, Calendar.MARCH, 15), day)
        // The source was set to 14:30, but the stored calendar reads hour 0, so the time of day is
        // dropped.
        assertEquals(0, day.calendar.get(Calendar.HOUR_OF_DAY))

        val min = CalendarDay(2026, Calendar.MARCH, 1)
        val max = CalendarDay(2026, Calendar.MARCH, 31)
        assertTrue(day.isInRange(min, max))
        assertTrue(day.isInRange(null, null))
        assertTrue(min.isInRange(min, max))
        assertFalse(CalendarDay(2026, Calendar.FEBRUARY, 28).isInRange(min, max))
        assertFalse(CalendarDay(2026, Calendar.APRIL, 1).isInRange(null, max))
    }
}
