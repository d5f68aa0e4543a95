/*
 * Builds a compound scroll-wheel picker that, depending on a mode read from XML attributes, lets
 * the user choose a day plus hour and minute, only an hour and minute, or a count of weeks. The
 * constructors read the attributes first and then call init, which inflates the layout, binds the
 * views, fills the wheels from label arrays and attaches delayed scroll listeners for the active
 * mode. A parallel list of epoch millis, built once with the day labels, turns the date wheel's
 * index back into a real instant. setTime and setTimeInMinutes move the wheels to a value, and
 * getTimeInMillis combines the three wheels into one instant.
 */
package com.talbebex.android.ui.wigets.timepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbebex.android.R;
import com.talbebex.android.base.utils.NumberPickerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DatePicker extends FrameLayout {

    @BindView(R.id.date_picker_date) NumberPicker datePicker;
    @BindView(R.id.date_picker_hours) NumberPicker hoursPicker;
    @BindView(R.id.date_picker_minutes) NumberPicker minutesPicker;
    @BindView(R.id.date_picker_weeks) NumberPicker weeksPicker;

    @BindView(R.id.date_picker_tv_hours) TextView tvHours;
    @BindView(R.id.date_picker_tv_minutes) TextView tvMinutes;
    @BindView(R.id.date_picker_tv_weeks) TextView tvWeeks;

    @BindView(R.id.date_picker_top_divider) View vTopDivider;
    @BindView(R.id.date_picker_bottom_divider) View vBottomDivider;

    /**
     * Label arrays for the wheels; hours and minutes entries are also parsed with Integer.parseInt
     * when selecting or reading a time, so each must be plain numeric text.
     */
    private String[] dates;
    private String[] hours;
    private String[] minutes;
    private OnTimeChangedListener onTimeChangedListener;
    private OnWeeksChangedListener onWeeksChangedListener;
    private int dividerColor = Color.GRAY;
    private Mode mode = Mode.DATE;
    private int textSize = 20;

    /**
     * Index-aligned with dates: entry i is the instant shown as label i on the date wheel.
     */
    private ArrayList<Long> rawDates = new ArrayList<>();


    public enum Mode {
        DATE,
        TIME,
        WEEK;

        /**
         * Position in declaration order (DATE 0, TIME 1, WEEK 2); together with valueAt it maps
         * the integer XML attribute to a mode.
         */
        public static int indexOf(Mode mode) {
            ArrayList<Mode> list = new ArrayList<Mode>(Arrays.asList(Mode.values()));
            return list.indexOf(mode);
        }


        /**
         * Throws IndexOutOfBoundsException for any index outside 0..2, e.g. an unexpected
         * attribute value.
         */
        public static Mode valueAt(int index) {
            ArrayList<Mode> list = new ArrayList<Mode>(Arrays.asList(Mode.values()));
            return list.get(index);
        }
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(long timeInMillis);
    }

    public interface OnWeeksChangedListener {
        void onWeeksChanged(int weeks);
    }

    public DatePicker(Context context) {
        super(context);
        // Without attributes the defaults stay in place: DATE mode, gray dividers, text size 20.
        init();
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because initPickers reads mode, dividerColor and
        // textSize.
        setAttrs(attrs);
        init();
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(attrs);
        init();
    }

    public void setWeeks(int weeks){
        weeksPicker.setValue(weeks);
        // Exactly 1 gets the singular label padded with two spaces; every other count gets the
        // plural.
        tvWeeks.setText(weeks == 1 ? String.format("%s  ", getContext().getString(R.string.create_event_week)) : getContext().getString(R.string.create_event_weeks));
    }

    /**
     * The argument is split as a minute count, e.g. 135 gives hours 2 and minutes 15, but the date
     * lookup below reads the same number as epoch millis, so the date wheel moves only if that
     * instant falls on a listed day.
     */
    public void setTimeInMinutes(long timeInMillis) {
        int hours = (int) (timeInMillis / 60);
        int minutes = (int) (timeInMillis - hours*60);

        // Picks the first entry whose number is at least the wanted hour, so values between
        // entries round up; if the hour exceeds every entry the index stays -1 and the wheel is
        // left as is.
        int hoursToSelect = -1;
        for (int i = 0; i<this.hours.length;i++){
            if (hours <= Integer.parseInt(this.hours[i])){
                hoursToSelect = i;
                break;
            }
        }

        if (hoursToSelect != -1){
            hoursPicker.setValue(hoursToSelect);
            // The singular label is chosen by the wheel index being 1, not by the hour value.
            tvHours.setText(hoursToSelect == 1 ? String.format("%s  ", getContext().getString(R.string.create_event_hour)) : getContext().getString(R.string.create_event_hours));
        }

        int minutesToSelect = -1;
        for (int i = 0; i<this.minutes.length;i++){
            if (minutes <= Integer.parseInt(this.minutes[i])){
                minutesToSelect = i;
                break;
            }
        }

        if (minutesToSelect != -1){
            minutesPicker.setValue(minutesToSelect);
        }

        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(timeInMillis);
        Calendar calendar = Calendar.getInstance();

        int dateToSelect = -1;
        for (long millis : rawDates){
            calendar.setTimeInMillis(millis);
            if (timeCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    timeCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    timeCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)){
                dateToSelect = rawDates.indexOf(millis);
                break;
            }
        }

        if (dateToSelect!=-1) {
            datePicker.setValue(dateToSelect);
        }
    }


    /**
     * Hour and minute come from the local calendar fields of the instant, then each wheel rounds
     * up to the first entry not below them.
     */
    public void setTime(long timeInMillis) {

        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(timeInMillis);

        int hoursToSelect = -1;
        for (int i = 0; i<hours.length;i++){
            if (timeCalendar.get(Calendar.HOUR_OF_DAY) <= Integer.parseInt(hours[i])){
                hoursToSelect = i;
                break;
            }
        }

        if (hoursToSelect != -1){
            hoursPicker.setValue(hoursToSelect);
            tvHours.setText(hoursToSelect == 1 ? String.format("%s  ", getContext().getString(R.string.create_event_hour)) : getContext().getString(R.string.create_event_hours));
        }

        int minutesToSelect = -1;
        for (int i = 0; i<minutes.length;i++){
            // If the entries were 0, 15, 30, 45, minute 20 would select the 30 entry; minute 50
            // would match none and leave the wheel unchanged.
            if (timeCalendar.get(Calendar.MINUTE) <= Integer.parseInt(minutes[i])){
                minutesToSelect = i;
                break;
            }
        }

        if (minutesToSelect != -1){
            minutesPicker.setValue(minutesToSelect);
        }

        Calendar timeDate = Calendar.getInstance();
        timeDate.setTimeInMillis(timeInMillis);
        Calendar calendar = Calendar.getInstance();

        // Days match on year, month and day only, so the time of day stored in rawDates does not
        // matter; entries are one day apart, so indexOf finds the same element the loop is on.
        int dateToSelect = -1;
        for (long millis : rawDates){
            calendar.setTimeInMillis(millis);
            if (timeDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    timeDate.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    timeDate.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)){
                dateToSelect = rawDates.indexOf(millis);
                break;
            }
        }

        if (dateToSelect!=-1) {
            datePicker.setValue(dateToSelect);
        }
    }

    /**
     * Takes the day from rawDates by the date wheel index and overwrites only hour and minute, so
     * seconds and millis carry over from the moment the list was built.
     */
    public long getTimeInMillis() {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(rawDates.get(datePicker.getValue()));
        date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours[hoursPicker.getValue()]));
        date.set(Calendar.MINUTE, Integer.parseInt(minutes[minutesPicker.getValue()]));
        return date.getTimeInMillis();
    }


    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    public int getSelectedWeeks() {
        return weeksPicker.getValue();
    }

    public void setOnWeeksChangedListener(OnWeeksChangedListener onWeeksChangedListener) {
        this.onWeeksChangedListener = onWeeksChangedListener;
    }

    private void init() {
        // Clears the frame so it holds only the freshly inflated layout.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        View view = inflater.inflate(R.layout.date_picker, this, false);

        addView(view);

        // Binding must come before initPickers, which uses every bound field.
        ButterKnife.bind(this, view);

        initPickers();

        if (mode == Mode.DATE)
            setTime(System.currentTimeMillis());

        setTime(System.currentTimeMillis());

    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DatePicker, 0, 0);

        try {
            // Without a text size attribute, textSize becomes -1.
            mode = Mode.valueAt(typedArray.getInteger(R.styleable.DatePicker_mode, Mode.indexOf(Mode.DATE)));
            dividerColor = typedArray.getColor(R.styleable.DatePicker_dividerColor, Color.GRAY);
            textSize = typedArray.getDimensionPixelSize(R.styleable.DatePicker_textSize, -1);
        } finally {
            typedArray.recycle();
        }
    }

    private void initPickers() {
        // Arrays come first because the wheel ranges below are sized from their lengths.
        setUpArrays();
        initDividers();
        initTextSize();

        hoursPicker.setMinValue(0);
        // The range is fixed at 0..23 rather than hours.length - 1; NumberPicker rejects displayed
        // values shorter than the range with IllegalArgumentException.
        hoursPicker.setMaxValue(23);
        hoursPicker.setDisplayedValues(hours);

        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(minutes.length - 1);
        minutesPicker.setDisplayedValues(minutes);

        datePicker.setMinValue(0);
        datePicker.setMaxValue(dates.length - 1);
        datePicker.setDisplayedValues(dates);


        if (mode == Mode.DATE) {
            datePicker.setVisibility(View.VISIBLE);
            hoursPicker.setVisibility(View.VISIBLE);
            minutesPicker.setVisibility(View.VISIBLE);
            tvMinutes.setVisibility(View.GONE);
            tvHours.setVisibility(View.GONE);
            weeksPicker.setVisibility(View.GONE);
            tvWeeks.setVisibility(View.GONE);

            // One listener instance is shared by the date, hour and minute wheels, so a change on
            // any of them runs the same check.
            final NumberPicker.OnScrollListener listener = new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker numberPicker, int state) {
                    // Captured when the scroll state changes, before the delay, so the run below
                    // compares against that moment.
                    final long currentTime = System.currentTimeMillis();

                    // The check runs 150 ms after the wheel stops.
                    if (state == SCROLL_STATE_IDLE) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // a time in the past is not selectable
                                if (getTimeInMillis() < currentTime)
                                    setTime(currentTime);

                                // setTime snaps the wheels to their rounded values first, so the
                                // reported time matches what the wheels show.
                                if (onTimeChangedListener != null) {
                                    setTime(getTimeInMillis());
                                    onTimeChangedListener.onTimeChanged(getTimeInMillis());
                                }
                            }
                        }, 150);
                    }
                }
            };

            datePicker.setOnScrollListener(listener);
            hoursPicker.setOnScrollListener(listener);
            minutesPicker.setOnScrollListener(listener);
        }

        if (mode == Mode.TIME) {
            datePicker.setVisibility(View.GONE);
            hoursPicker.setVisibility(View.VISIBLE);
            minutesPicker.setVisibility(View.VISIBLE);
            tvMinutes.setVisibility(View.VISIBLE);
            tvHours.setVisibility(View.VISIBLE);
            weeksPicker.setVisibility(View.GONE);
            tvWeeks.setVisibility(View.GONE);

            // TIME mode uses the same snap-then-notify step without the past-time check, and also
            // refreshes the hour label.
            NumberPicker.OnScrollListener listener = new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker numberPicker, int state) {
                    if (state == SCROLL_STATE_IDLE) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (onTimeChangedListener != null) {
                                    setTime(getTimeInMillis());
                                    onTimeChangedListener.onTimeChanged(getTimeInMillis());

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(new Date(getTimeInMillis()));
                                    // The label follows the hour of the combined time: hour 1 uses
                                    // the singular text, any other hour the plural.
                                    int hour = calendar.get(Calendar.HOUR_OF_DAY);

                                    tvHours.setText(hour == 1 ? String.format("%s  ", getContext().getString(R.string.create_event_hour)) : getContext().getString(R.string.create_event_hours));
                                }
                            }
                        }, 150);
                    }
                }
            };

            hoursPicker.setOnScrollListener(listener);
            minutesPicker.setOnScrollListener(listener);

        }

        if (mode == Mode.WEEK) {
            datePicker.setVisibility(View.GONE);
            hoursPicker.setVisibility(View.GONE);
            minutesPicker.setVisibility(View.GONE);
            tvMinutes.setVisibility(View.GONE);
            tvHours.setVisibility(View.GONE);
            weeksPicker.setVisibility(View.VISIBLE);
            tvWeeks.setVisibility(View.VISIBLE);
            // Weeks run from 1 to 10 without wrapping, so scrolling stops at either end.
            weeksPicker.setMinValue(1);
            weeksPicker.setMaxValue(10);
            weeksPicker.setWrapSelectorWheel(false);

            weeksPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker numberPicker, int state) {
                    if (state == SCROLL_STATE_IDLE) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The label is refreshed only inside this check, so without a
                                // listener it keeps its earlier text.
                                if (onWeeksChangedListener != null) {
                                    onWeeksChangedListener.onWeeksChanged(weeksPicker.getValue());

                                    tvWeeks.setText(weeksPicker.getValue() == 1 ? String.format("%s  ", getContext().getString(R.string.create_event_week)) : getContext().getString(R.string.create_event_weeks));
                                }
                            }
                        }, 150);
                    }
                }
            });
        }
    }

    private void initDividers() {
        // The built-in wheel dividers are made transparent and replaced by the two layout views
        // tinted with dividerColor; blocking descendant focus stops the wheel's inner text field
        // from taking focus and opening the keyboard.
        for (NumberPicker picker : new NumberPicker[]{datePicker, hoursPicker, minutesPicker, weeksPicker}) {
            NumberPickerUtils.setDividerColor(picker, Color.TRANSPARENT);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }

        vTopDivider.setBackgroundColor(dividerColor);
        vBottomDivider.setBackgroundColor(dividerColor);
    }

    private void initTextSize() {
        // The weeks wheel is not in this list and keeps its own text size.
        for (NumberPicker picker : new NumberPicker[]{datePicker, hoursPicker, minutesPicker}) {
            NumberPickerUtils.setTextSize(picker, textSize);
        }
    }

    /**
     * Each array is built only while still null; setUpDates appends to rawDates, so building dates
     * once keeps the two lists aligned.
     */
    private void setUpArrays() {
        if (dates == null)
            dates = setUpDates();

        if (hours == null)
            hours = getResources().getStringArray(R.array.create_event_hours);

        if (minutes == null)
            minutes = getResources().getStringArray(R.array.create_event_minutes);

    }

    // 1000 days starting one year ago; rawDates keeps the millis for each label
    private String[] setUpDates() {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        int current_day = today.get(Calendar.DAY_OF_YEAR);
        int current_year = today.get(Calendar.YEAR);

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d");

        ArrayList<String> dates = new ArrayList<>();

        // Starts one year back and keeps the current time of day, so every entry has the same hour
        // and minute as the moment of creation.
        calendar.add(Calendar.YEAR, -1);

        for (int i = 0; i < 1000; i++) {

            // The entry for the current day of year and year gets the "today" string instead of a
            // formatted date.
            if (current_day == calendar.get(Calendar.DAY_OF_YEAR) && current_year == calendar.get(Calendar.YEAR)) {
                dates.add(getContext().getString(R.string.create_event_today));
            } else {
                dates.add(dateFormat.format(calendar.getTimeInMillis()));
            }
            rawDates.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates.toArray(new String[0]);
    }
}
