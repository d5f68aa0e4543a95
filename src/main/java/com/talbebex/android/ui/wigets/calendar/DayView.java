/*
 * Renders one day cell as a text view showing the day number, with painted state, border and event
 * markers. The constructor fixes the date and the range and month flags, then calls setEnabled,
 * which decides clickability and hides out-of-month days. CalendarMonthView sets selection and
 * activation, and setLines supplies the dot and check lists. draw layers a state fill, a border,
 * the text, a bottom colour bar from the first dot, and a check icon when any check exists.
 */
package com.talbebex.android.ui.wigets.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class DayView extends AppCompatTextView {

    private static final int MAX_DOTS = 4;
    private boolean isInRange = true;
    private boolean isInMonth = true;
    private boolean isDecoratedDisabled = false;
    private Paint mBorderPoint = new Paint();
    private Paint mDotsPoint = new Paint();
    private Paint mCheckPoint = new Paint();
    private Paint mStatePaint = new Paint();
    private List<Dot> dots = new ArrayList<>();
    private List<Dot> checks = new ArrayList<>();
    private final Bitmap checkBitmap;
    private final int padding;
    /**
     * The selectedColor field is filled from the border colour argument, while the constructor's
     * selectedColor argument is set only on the check paint. dp1 is both the border stroke width
     * and the inset.
     */
    private final int selectedColor, activatedColor, dp2, dp1;
    private CalendarDay date;

    public DayView(Bitmap checkBitmap,
                   Context context,
                   CalendarDay day,
                   boolean isInRange,
                   boolean isInMonth,
                   ColorStateList colorStateList,
                   final int dp2,
                   final int dp1,
                   final int boderPointColor,
                   final int selectedColor,
                   final int padding) {
        super(context);

        this.checkBitmap = checkBitmap;

        // These flags must be assigned before setEnabled runs below, since it reads them.
        this.isInMonth = isInMonth;
        this.isInRange = isInRange;

        date = day;

        this.dp2 = dp2;
        this.dp1 = dp1;
        this.padding = padding;

        mBorderPoint.setStyle(Paint.Style.STROKE);
        mBorderPoint.setStrokeWidth(dp1);
        mBorderPoint.setColor(boderPointColor);

        mCheckPoint.setColor(selectedColor);
        mCheckPoint.setAntiAlias(true);
        mCheckPoint.setFilterBitmap(true);
        mCheckPoint.setDither(true);

        setText(String.valueOf(date.getDay()));
        setEnabled();

        this.activatedColor = Color.WHITE;
        this.selectedColor = boderPointColor;

        setTextColor(colorStateList);
        setGravity(Gravity.START);
        setPadding(padding, padding, 0, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    public CalendarDay getCalendarDay() {
        return date;
    }

    /**
     * Both lists are stored as given and the cell redraws; neither may be null, because draw calls
     * isEmpty on them.
     */
    public void setLines(List<Dot> dots, List<Dot> checks) {
        this.dots = dots;
        this.checks = checks;
        invalidate();
    }

    /**
     * Checked case by case, visible ends true for every combination of the three flags, so every
     * cell keeps its place in the grid. Out-of-month days are made fully transparent and disabled,
     * so they show nothing and fire no click. Other days are disabled only when out of range or
     * decorated as disabled.
     */
    private void setEnabled() {
        boolean enabled = isInMonth && isInRange && !isDecoratedDisabled;
        super.setEnabled(isInRange && !isDecoratedDisabled);
        boolean visible = enabled;
        if (!isInMonth) {
            visible = true;
        }
        if (!isInRange) {
            visible |= isInMonth;
        }
        if (isDecoratedDisabled) {
            visible |= isInMonth && isInRange;
        }
        if (!isInMonth && visible) {
            setAlpha(0);
            setEnabled(false);
        }
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void draw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();

        int stroke = dp2 / 2;

        // Selection wins over activation: a selected today is filled with selectedColor, and an
        // unselected today with white.
        if (isActivated() || isSelected()) {
            if (isSelected()) {
                mStatePaint.setColor(selectedColor);
            } else if (isActivated()) {
                mStatePaint.setColor(activatedColor);
            }

            canvas.drawRect(dp1, dp1, getWidth(), getHeight(), mStatePaint);
        }


        // The border is painted after the fill and before super.draw, so the day number sits on
        // top of both.
        canvas.drawRect(dp1 * 2, dp1 * 2, getWidth(), getHeight(), mBorderPoint);
        super.draw(canvas);

        if (!dots.isEmpty()) {
            mDotsPoint.setColor(dots.get(0).getColor());
            mDotsPoint.setAlpha(dots.get(0).getAlpha());
            // The bar covers the bottom quarter using integer division: a 90 px cell gives 90 / 4
            // * 3 = 66, so the bar spans 66 to 90.
            canvas.drawRect(dp1, getHeight() / 4 * 3, getWidth(), getHeight(), mDotsPoint);
        }

        if (!checks.isEmpty()) {
            if (checkBitmap != null) {
                // The check sits padding in from the right edge and 1.3 times padding from the
                // top; with padding 21, its top is at 27.3.
                canvas.drawBitmap(checkBitmap, getWidth() - checkBitmap.getWidth() - padding, padding * 1.3f, mCheckPoint);
            }
        }

    }
}
