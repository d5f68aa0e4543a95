package com.talbebex.android.ui.wigets.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The month title above the calendar. A new month slides in from the side it lies on: a later
 * month from the right, an earlier one from the left.
 */
public class CalendarTitle extends AppCompatTextView {

    private static final int ANIMATION_DURATION = 200;

    @Nullable
    private CalendarDay shown = null;

    public CalendarTitle(Context context) {
        super(context);
    }

    public CalendarTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void change(CharSequence text, @Nullable CalendarDay day) {
        CalendarDay previous = shown;
        shown = day;
        setText(text);
        if (previous == null || day == null || previous.equals(day)) {
            return;
        }
        float offset = getWidth() / 4f;
        animate().cancel();
        setTranslationX(day.isAfter(previous) ? offset : -offset);
        setAlpha(0f);
        animate().translationX(0f).alpha(1f).setDuration(ANIMATION_DURATION).start();
    }
}
