package com.talbebex.android.ui.wigets.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * One day of the calendar grid: year, month (0-based, as in Calendar) and day of month. The values
 * are copied, so later changes to the Calendar it came from do not change the day.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private transient Calendar calendar;

    public CalendarDay(@NonNull Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Nullable
    public static CalendarDay from(@Nullable Calendar calendar) {
        return calendar == null ? null : new CalendarDay(calendar);
    }

    @NonNull
    public static CalendarDay today() {
        return new CalendarDay(Calendar.getInstance());
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The day at midnight, local time. The same instance is returned on each call.
     */
    @NonNull
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            copyTo(calendar);
        }
        return calendar;
    }

    /**
     * Sets the calendar to this day at midnight; its other fields are cleared.
     */
    public void copyTo(@NonNull Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    public boolean isBefore(@NonNull CalendarDay other) {
        if (year != other.year) return year < other.year;
        if (month != other.month) return month < other.month;
        return day < other.day;
    }

    public boolean isAfter(@NonNull CalendarDay other) {
        return other.isBefore(this);
    }

    /**
     * True when the day is neither before minDate nor after maxDate; a null bound is open.
     */
    public boolean isInRange(@Nullable CalendarDay minDate, @Nullable CalendarDay maxDate) {
        return !(minDate != null && minDate.isAfter(this)) && !(maxDate != null && maxDate.isBefore(this));
    }

    public boolean isToday() {
        return equals(today());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
