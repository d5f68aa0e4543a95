/*
 * Draws one month as a grid: a header row of seven one-letter weekday labels, then six weeks of
 * DayView cells starting on the last first-day-of-week strictly before firstViewDay. setup builds
 * the cells, and onMeasure and onLayout split the view into equal cells in seven columns and seven
 * rows. Clicks, selectIfExist and showEvents all lead to updateDayUI. It re-derives each cell's
 * selection and its dot and check markers from selectedDate and the current event list.
 */
package com.talbebex.android.ui.wigets.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.content.ContextCompat;

import com.talbebex.android.R;
import com.talbebex.android.base.utils.DimensionUtils;
import com.talbebex.android.ui.wigets.calendar_v2.CalendarV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarMonthView extends ViewGroup implements View.OnClickListener {

    protected static final int DEFAULT_DAYS_IN_WEEK = 7;
    protected static final int DEFAULT_MAX_WEEKS = 6;
    protected static final int TITLE_DAYS_RAW = 1;
    /**
     * firstDayOfWeek holds a Calendar.DAY_OF_WEEK constant such as Calendar.MONDAY, because
     * resetAndGetWorkingCalendar subtracts DAY_OF_WEEK values from it; positionInPager is only
     * stored for callers to read back.
     */
    private int firstDayOfWeek, positionInPager;
    private CalendarDay minDate = null, maxDate = null;
    private List<? extends CalendarEvent> events = new ArrayList<>();
    private DayView selectedDay = null;
    /**
     * selectedDay and selectedDate go together: onClick and unSelect set both, while selectIfExist
     * sets only the date and lets updateDayUI find the matching cell.
     */
    private CalendarDay firstViewDay, selectedDate = null;
    /**
     * Holds only the 42 day cells, not the seven header labels, so a cell's index here is its
     * child index minus seven.
     */
    private final List<DayView> dayViews = new ArrayList<>(DEFAULT_DAYS_IN_WEEK * DEFAULT_MAX_WEEKS);
    private CalendarV2.OnItemClickListenerTwo<CalendarMonthView, CalendarDay> calendarDayOnItemClickListenerTwo;
    /**
     * Reused by every resetAndGetWorkingCalendar call; buildDayViews advances it one day per cell,
     * so it must be reset before it is read again.
     */
    private Calendar tempWorkingCalendar;
    /**
     * Scaled once in the constructor and handed to every DayView, so all cells share one bitmap.
     */
    private Bitmap checkBitmap;

    public CalendarMonthView(Context context, int firstDayOfWeek, CalendarV2.OnItemClickListenerTwo<CalendarMonthView,CalendarDay> calendarDayOnItemClickListenerTwo) {
        super(context);
        this.calendarDayOnItemClickListenerTwo = calendarDayOnItemClickListenerTwo;
        this.firstDayOfWeek = firstDayOfWeek;
        this.checkBitmap = getCheckBitmap();
    }

    /**
     * Must run before selectIfExist, which reads firstViewDay's year and month. Each call drops
     * the previous events and rebuilds every child view, so events have to be shown again
     * afterwards.
     */
    public void setup(CalendarDay firstViewDay){
        this.events = new ArrayList<>();
        this.firstViewDay = firstViewDay;
        this.tempWorkingCalendar = Calendar.getInstance();
        int year = tempWorkingCalendar.get(Calendar.YEAR);
        int month = tempWorkingCalendar.get(Calendar.MONTH);
        int day = tempWorkingCalendar.get(Calendar.DAY_OF_MONTH);
        // Clearing and then setting only year, month and day drops the time-of-day fields;
        // resetAndGetWorkingCalendar then overwrites the date with firstViewDay.
        this.tempWorkingCalendar.clear();
        tempWorkingCalendar.set(year,month,day);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        buildDayViews(dayViews, resetAndGetWorkingCalendar());
    }

    protected void buildDayViews(List<DayView> dayViews, Calendar calendar) {
        dayViews.clear();
        removeAllViews();
        // Header labels are the first letter of the UK short weekday name, uppercased, so Monday
        // becomes M.
        SimpleDateFormat format = new SimpleDateFormat("EE", Locale.UK);

        // The header loop walks a copy, so the passed calendar still points at the grid's first
        // day when the cell loop starts.
        Calendar dw = Calendar.getInstance();
        dw.setTimeInMillis(calendar.getTimeInMillis());

        int i, j;
        CalendarDay day;

        for (i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
            day = CalendarDay.from(dw);
            String dayName = format.format(day.getCalendar().getTime()).toUpperCase().substring(0, 1);
            NameDayView dayText = new NameDayView(getContext(), dayName);
            LayoutParams params = new LayoutParams();
            addView(dayText,params);
            dw.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Styling values are resolved once here and passed to every cell.
        ColorStateList mDateTextColors = ContextCompat.getColorStateList(getContext(), R.drawable.calendar_day_text);
        int mSelectionColor = ContextCompat.getColor(getContext(), com.talbebex.android.R.color.GCUIGreen);
        int mAnimationDistance = getContext().getResources().getDimensionPixelOffset(com.talbebex.android.R.dimen.calendar_dp2);
        int mBorderPointWith = DimensionUtils.dpToPx(getContext(), 1);
        int mBorderPointColor = ContextCompat.getColor(getContext(), R.color.GCUIForeGroundDefault);
        int mPadding = DimensionUtils.dpToPx(getContext(), 7);

        for (i = 0; i < DEFAULT_MAX_WEEKS; i++) {
            for (j = 0; j < DEFAULT_DAYS_IN_WEEK; j++) {
                day = CalendarDay.from(calendar);
                // Arguments map by position onto DayView's parameters: mAnimationDistance becomes
                // dp2 and mBorderPointWith becomes dp1, followed by the border colour and the
                // selection colour. A cell counts as in-month only when its month equals
                // firstViewDay's; the year is not compared.
                DayView dayView = new DayView(checkBitmap,
                        getContext(),
                        day,
                        day.isInRange(minDate, maxDate),
                        day.getMonth() == firstViewDay.getMonth(),
                        mDateTextColors,
                        mAnimationDistance,
                        mBorderPointWith,
                        mBorderPointColor,
                        mSelectionColor,
                        mPadding);

                dayView.setOnClickListener(this);
                dayViews.add(dayView);
                // Activated marks today, which DayView fills white unless the cell is also
                // selected.
                dayView.setActivated(day.isToday());
                addView(dayView, new LayoutParams());
                // Advancing the shared calendar once per cell makes the 42 iterations cover six
                // full weeks from the grid's first day.
                calendar.add(Calendar.DAY_OF_MONTH, 1);

                DayView prev = null;
                if (dayViews.size() > 1) {
                    prev = dayViews.get(dayViews.size() - 2);
                }

                // Applies the current selection and event markers at once; right after setup,
                // events is an empty list, so cells start with no markers.
                updateDayUI(dayView, prev);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clears the previous cell before marking the new one, so the old cell loses its
        // highlight. It then reports the day to the listener given to the constructor.
        if (selectedDay != null) {
            selectedDay.setSelected(false);
        }
        // Only DayView children get this click listener, so the cast holds.
        selectedDay = (DayView) v;
        selectedDay.setSelected(true);
        selectedDate = selectedDay.getCalendarDay();
        calendarDayOnItemClickListenerTwo.onItemClicked(this, selectedDay.getCalendarDay());
    }

    public void unSelect() {
        if (selectedDay != null) {
            selectedDay.setSelected(false);
        }
        selectedDay = null;
        selectedDate = null;
    }

    /**
     * Selects only when the day falls in firstViewDay's year and month, so neighbouring-month days
     * shown in the grid are ignored and a null day leaves the state as it was. updateUI then
     * clears every other cell and marks the match.
     */
    public void selectIfExist(CalendarDay calendarDay) {
        if (calendarDay == null) return;
        if (calendarDay.getYear() == firstViewDay.getYear() && calendarDay.getMonth() == firstViewDay.getMonth()) {
            selectedDate = calendarDay;
            updateUI();
        }
    }

    /**
     * The list is iterated for every cell, so it must not be null; an empty list removes all
     * markers.
     */
    public void showEvents(List<? extends CalendarEvent> events) {
        this.events = events;
        updateUI();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A bounded size is required because every cell size is derived from it.
        if (heightMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.UNSPECIFIED) {
            throw new IllegalStateException("CalendarPagerView should never be left to decide it's size");
        }

        // Height is divided by seven for one header row plus six week rows: a 700 px tall, 700 px
        // wide view gives 100 by 100 px cells.
        final int calendarHeight = height / (DEFAULT_DAYS_IN_WEEK);
        final int calendarWeight = width / DEFAULT_DAYS_IN_WEEK;

        setMeasuredDimension(width, height);

        final int count = getChildCount();

        // Every child, header or day, gets the same exact cell size, so their LayoutParams are
        // never consulted.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(calendarWeight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(calendarHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        int curWidth;
        int curHeight;
        int curLeft = 0;
        int curTop = 0;
        int rowRight;
        int rowBottom;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            curWidth = child.getMeasuredWidth();
            curHeight = child.getMeasuredHeight();
            rowRight = curWidth + curLeft;
            rowBottom = curHeight + curTop;
            child.layout(curLeft, curTop, rowRight, rowBottom);

            // After every seventh child, the next one wraps to column zero of a new row: child 6
            // ends the header row, and child 7, the grid's first day, starts at the header's
            // bottom.
            if (i % DEFAULT_DAYS_IN_WEEK == DEFAULT_DAYS_IN_WEEK - 1) {
                curLeft = 0;
                curTop = rowBottom;
            } else {
                curLeft = rowRight;
            }
        }
    }

    /**
     * Decodes the check icon and scales it to a filtered 12 dp square.
     */
    private Bitmap getCheckBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int dimensionPixelSize = DimensionUtils.dpToPx(getContext(), 12);
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_check, options);
        return Bitmap.createScaledBitmap(originBitmap, dimensionPixelSize, dimensionPixelSize, true);
    }

    /**
     * Returning false shows pressed feedback on cells immediately, since this container does not
     * scroll.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public CalendarMonthView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CalendarMonthView.LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any params are accepted because onMeasure ignores them.
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CalendarMonthView.LayoutParams();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(CalendarMonthView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CalendarMonthView.class.getName());
    }

    @Override
    protected CalendarMonthView.LayoutParams generateDefaultLayoutParams() {
        return new CalendarMonthView.LayoutParams();
    }

    /**
     * Reuses the working calendar and moves it back to the first day of the week
     * that precedes firstViewDay.
     *
     * @return the non-null working calendar
     */
    protected Calendar resetAndGetWorkingCalendar() {
        firstViewDay.copyTo(tempWorkingCalendar);
        tempWorkingCalendar.setFirstDayOfWeek(firstDayOfWeek);
        int currentDay = tempWorkingCalendar.get(Calendar.DAY_OF_WEEK);
        // With Monday first (2), a Wednesday (4) gives -2 and moves back two days. A Sunday (1)
        // gives 1, which becomes -6 and lands on the previous Monday. A Monday gives 0, which
        // becomes -7, so the first row lies wholly before firstViewDay.
        int firstDayWeekCurrentWeek = firstDayOfWeek - currentDay;

        /**
         * if the first day of the week is not before the current day, step back a whole week
         */
        if (firstDayWeekCurrentWeek >= 0) {
            firstDayWeekCurrentWeek -= DEFAULT_DAYS_IN_WEEK;
        }

        tempWorkingCalendar.add(Calendar.DAY_OF_MONTH, firstDayWeekCurrentWeek);
        return tempWorkingCalendar;
    }


    /**
     * Recomputes every cell; each DayView redraws itself through setLines.
     */
    private void updateUI() {
        for (int i = 0; i < dayViews.size(); i++) {
            DayView day = dayViews.get(i);
            updateDayUI(day, i == 0 ? null : dayViews.get(i - 1));
        }
    }

    private void updateDayUI(DayView d, DayView prev) {

        // Equality with selectedDate decides selection, and every other cell is cleared, so a new
        // date replaces the old highlight.
        if (selectedDate != null && selectedDate.equals(d.getCalendarDay())) {
            selectedDay = d;
            d.setSelected(true);
        } else {
            d.setSelected(false);
        }

        d.setLines(buildDotsCount(d.getCalendarDay()), buildChecksCount(d.getCalendarDay()));
    }

    /**
     * Adds one entry per event that returns a dot for this day; DayView draws only the first, so
     * event order decides the bar colour.
     */
    private List<Dot> buildDotsCount(CalendarDay day) {
        List<Dot> dots = new ArrayList<>(20);
        for (CalendarEvent event : events) {
            Dot dot = event.getDayDot(getContext(), day);
            if (dot != null) {
                dots.add(dot);
            }
        }
        return dots;
    }

    /**
     * Builds the same kind of list for check markers; DayView draws a single check icon whenever
     * the list is non-empty.
     */
    private List<Dot> buildChecksCount(CalendarDay day) {
        List<Dot> checks = new ArrayList<>(20);
        for (CalendarEvent event : events) {
            Dot dot = event.getDayCheck(getContext(), day);
            if (dot != null) {
                checks.add(dot);
            }
        }
        return checks;
    }

    public void setPositionInPager(int positionInPager) {
        this.positionInPager = positionInPager;
    }

    public int getPositionInPager() {
        return positionInPager;
    }

    /**
     * Requests full width and wrap-content, but onMeasure replaces these with exact cell sizes.
     */
    protected static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams() {
            super(MATCH_PARENT, WRAP_CONTENT);
        }
    }
}
