package com.talbebex.android.ui.wigets.select_days;

/**
 * One row of the week-day picker: a day of the week (Calendar.SUNDAY ... Calendar.SATURDAY) and
 * whether it is checked.
 */
public class WeekDvo {

    private final int dayOfWeek;
    private boolean isChecked;

    public WeekDvo(int dayOfWeek, boolean isChecked) {
        this.dayOfWeek = dayOfWeek;
        this.isChecked = isChecked;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
