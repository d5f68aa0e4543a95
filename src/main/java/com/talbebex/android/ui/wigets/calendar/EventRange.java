/*
 * Pairs a start and end calendar with a colour; only the colour can be read back, through
 * getColor.
 */
package com.talbebex.android.ui.wigets.calendar;

import java.util.Calendar;

public class EventRange {

    private Calendar start, end;
    private int color;

    public EventRange(Calendar start, Calendar end, int color){
        this.start = start;
        this.end = end;
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
