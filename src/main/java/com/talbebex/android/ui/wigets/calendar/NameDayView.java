/*
 * Header cell that shows a weekday letter, centred in 16 sp text with the default foreground
 * colour. CalendarMonthView adds seven of these as the grid's first row.
 */
package com.talbebex.android.ui.wigets.calendar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talbebex.android.R;

public class NameDayView extends AppCompatTextView {

    public NameDayView(Context context, String text) {
        super(context);
        this.setGravity(Gravity.CENTER);
        this.setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault));
        this.setText(text);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
