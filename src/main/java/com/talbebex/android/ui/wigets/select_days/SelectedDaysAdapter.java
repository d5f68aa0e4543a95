/*
 * Shows one row per weekday, each with a localized day name and a circular checkbox, and keeps the
 * checked state in the WeekDvo objects it holds. Tapping a row toggles it, but a tap that would
 * leave no day checked is undone. Callers read the result through getCheckedDates and preset it
 * through setSelectedDays. Every change calls notifyDataSetChanged, so all rows are redrawn.
 */
package com.talbebex.android.ui.wigets.select_days;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.CircularCheckBox;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectedDaysAdapter extends RecyclerView.Adapter<SelectedDaysAdapter.SelectedDaysViewHolder>
{
    private Context context;
    private List<WeekDvo> days = new ArrayList<>();

    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE");

    public SelectedDaysAdapter(Context context, List<WeekDvo> days)
    {
        // Copies the caller's list, so adding or removing items there does not change this
        // adapter, though the WeekDvo objects themselves are shared.
        this.days.clear();
        this.days.addAll(days);

        this.context = context;
    }

    @Override
    public SelectedDaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new SelectedDaysViewHolder(LayoutInflater.from(context).inflate(R.layout.create_event_selected_days_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedDaysViewHolder holder, final int position)
    {
        final WeekDvo week = days.get(position);

        // The single shared Calendar is moved to the row's weekday and then formatted as the full
        // day name in the default locale. For example, Calendar.MONDAY in a French locale gives
        // lundi, which the next lines turn into Lundi.
        calendar.set(Calendar.DAY_OF_WEEK, week.getDayOfWeek());
        StringBuilder weekDay = new StringBuilder(weekFormat.format(calendar.getTime()));
        String firstLetter = weekDay.substring(0, 1);
        weekDay.replace(0, firstLetter.length(), firstLetter.toUpperCase());

        holder.tvTitle.setText(weekDay.toString());
        holder.checkBox.setIsChecked(week.isChecked());

        // Only the first row draws a divider above itself.
        if (position == 0) holder.vTopDivider.setVisibility(View.VISIBLE);
        else holder.vTopDivider.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                week.setIsChecked(!week.isChecked());

                // Counts after the toggle: if Monday was the only checked day and is tapped, it
                // becomes unchecked, the count is 0, and it is checked again.
                int checkedItems = 0;
                for (int i = 0; i < days.size(); i++)
                {
                    if (days.get(i).isChecked()) checkedItems++;
                }

                // At least one day must stay checked; revert the toggle otherwise
                if (checkedItems == 0)
                    week.setIsChecked(!week.isChecked());

                notifyDataSetChanged();
            }
        });
    }

    public List<Integer> getCheckedDates()
    {
        List<Integer> checkedDates = new ArrayList<>();
        for (WeekDvo day : days)
        {
            if (day.isChecked())
            {
                checkedDates.add(day.getDayOfWeek());
            }
        }

        return checkedDates;
    }

    /**
     * Only ever checks days. Days already checked stay checked and numbers not in the list are
     * ignored, so passing {2, 7} while Sunday is checked leaves three days checked.
     */
    public void setSelectedDays(int days[])
    {
        if (days == null) return;
        for (WeekDvo day : this.days)
        {
            for (int selectedDay : days)
            {
                if (day.getDayOfWeek() == selectedDay) day.setIsChecked(true);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return days.size();
    }

    public class SelectedDaysViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.create_event_selected_days_item_tv_title) TextView tvTitle;
        @BindView(R.id.create_event_selected_days_item_checkbox) CircularCheckBox checkBox;
        @BindView(R.id.create_event_selected_days_item_top_divider) View vTopDivider;

        SelectedDaysViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
