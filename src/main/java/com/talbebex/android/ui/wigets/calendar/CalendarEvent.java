/*
 * Per-day event queries: whether it falls in the month, and which dot and check marks to draw.
 */
package com.talbebex.android.ui.wigets.calendar;

import android.content.Context;

public interface CalendarEvent {
    boolean isInMonth(CalendarDay day);

    Dot getDayDot(Context context, CalendarDay day);

    Dot getDayCheck(Context context, CalendarDay day);
}
