/*
 * Presents a vertical list of the seven weekdays for picking days, backed by a SelectedDaysAdapter
 * that every constructor installs through init. setSelectedDays and getSelectedDays pass straight
 * through to that adapter and use Calendar day numbers in displayed order. All days start
 * unchecked, so no day is reported until days are set or tapped.
 */
package com.talbebex.android.ui.wigets.select_days;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.base.utils.ArrayUtils;
import com.talbebex.android.base.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SelectedDaysRecyclerView extends RecyclerView
{
    public SelectedDaysRecyclerView(Context context)
    {
        super(context);
        init();
    }

    public SelectedDaysRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SelectedDaysRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public SelectedDaysAdapter getAdapter()
    {
        // Casts the adapter, so these helpers assume the SelectedDaysAdapter set in init is still
        // attached.
        return (SelectedDaysAdapter) super.getAdapter();
    }

    public void setSelectedDays(int[] days)
    {
        getAdapter().setSelectedDays(days);
    }

    public int[] getSelectedDays()
    {
        // For a non-US locale with Monday and Sunday checked, the values come back as
        // Calendar.MONDAY and then Calendar.SUNDAY, following row order.
        return ArrayUtils.convertIntegers(getAdapter().getCheckedDates());
    }

    private void init()
    {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new SelectedDaysAdapter(getContext(), getDays()));
    }

    // US week starts on Sunday, other locales on Monday
    private List<WeekDvo> getDays()
    {
        List<WeekDvo> days = new ArrayList<>();

        // Only an exact match with Locale.US takes the Sunday-first order; other English locales
        // such as en_GB get Monday first.
        if (Locale.US.equals(LocaleUtils.getLocale(getContext())))
        {
            days.add(new WeekDvo(Calendar.SUNDAY, false));
            days.add(new WeekDvo(Calendar.MONDAY, false));
            days.add(new WeekDvo(Calendar.TUESDAY, false));
            days.add(new WeekDvo(Calendar.WEDNESDAY, false));
            days.add(new WeekDvo(Calendar.THURSDAY, false));
            days.add(new WeekDvo(Calendar.FRIDAY, false));
            days.add(new WeekDvo(Calendar.SATURDAY, false));
        } else
        {
            days.add(new WeekDvo(Calendar.MONDAY, false));
            days.add(new WeekDvo(Calendar.TUESDAY, false));
            days.add(new WeekDvo(Calendar.WEDNESDAY, false));
            days.add(new WeekDvo(Calendar.THURSDAY, false));
            days.add(new WeekDvo(Calendar.FRIDAY, false));
            days.add(new WeekDvo(Calendar.SATURDAY, false));
            days.add(new WeekDvo(Calendar.SUNDAY, false));
        }

        return days;
    }
}
