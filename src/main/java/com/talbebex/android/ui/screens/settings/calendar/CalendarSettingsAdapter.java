/*
 * Feeds a RecyclerView with a fixed layout: position 0 shows the header View passed to the
 * constructor, position 1 a section title, and each later position one
 * CalendarSettingsAdapterItem, so the count is the list size plus 2 and getCalendarIndex subtracts
 * 2 to reach the list. setData replaces the list and setIsEnabled(false) empties it, each followed
 * by a full refresh. Tapping an item's selector marks that calendar as the single one synced with
 * the Talbebex calendar, and getTalbebexSyncCalendarId reads that choice back.
 */
package com.talbebex.android.ui.screens.settings.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarSettingsAdapter extends RecyclerView.Adapter<CalendarSettingsAdapter.CalendarSettingsViewHolder> {

    /**
     * getItemViewType returns these values, and onCreateViewHolder uses them to choose the row
     * layout; the header type uses the supplied view instead of inflating one.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_SECTION_HEADER = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    /**
     * getSection returns only this value, so every item row gets the sync selector behaviour in
     * onBindViewHolder.
     */
    public static final int SECTION_TALBEBEX_CALENDAR = 0;
    private Context context;
    private View header;
    /**
     * The adapter owns this list and setData copies into it. getData hands out this same list, so
     * changes made through getData affect the rows shown.
     */
    private ArrayList<CalendarSettingsAdapterItem> calendars = new ArrayList<>();

    public CalendarSettingsAdapter(Context context, View header) {
        this.context = context;
        this.header = header;
    }

    @NonNull
    @Override
    public CalendarSettingsAdapter.CalendarSettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The one header View is reused for this holder, which holds up because only position
            // 0 has this type.
            return new CalendarSettingsViewHolder(header, viewType);
        } else if (viewType == VIEW_TYPE_SECTION_HEADER) {
            return new CalendarSettingsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_settings_item_section_header, parent, false), viewType);
        } else {
            return new CalendarSettingsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_settings_item, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final CalendarSettingsViewHolder holder, int position) {

        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_SECTION_HEADER) {

            // With no calendars, the title is made fully transparent rather than removed, so the
            // row keeps its place in the layout but shows nothing.
            if (!calendars.isEmpty()) {
                holder.getSectionTitleText().setAlpha(1f);
                // The section header row always sits at position 1, which equals
                // VIEW_TYPE_SECTION_HEADER, so this branch picks the share-events text.
                if (position == VIEW_TYPE_SECTION_HEADER) {
                    holder.getSectionTitleText().setText(context.getString(R.string.calendar_settings_share_events));
                } else {
                    holder.getSectionTitleText().setText(context.getString(R.string.calendar_settings_share_personal_events));
                }
            } else {
                holder.getSectionTitleText().setAlpha(0f);
            }
        }else if (viewType  == VIEW_TYPE_ITEM) {

            if (calendars.isEmpty()) return;

            // Item rows start at position 2. For positions within getItemCount the index is the
            // position minus 2; for example, position 4 reads calendars.get(2).
            final CalendarSettingsAdapterItem calendar = calendars.get(getCalendarIndex((position)));

            holder.getCalendarNameTextView().setText(calendar.getName());

            if (getSection(position) == SECTION_TALBEBEX_CALENDAR) {
                holder.getCalendarSelectorImageView().setActivated(calendar.isSyncWithTalbebexCalendar());

                holder.getCalendarSelectorImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop first sets every flag false, so the negation below always
                        // yields true. A tap therefore selects this calendar as the only synced
                        // one, and tapping the already selected one keeps it selected.
                        for (CalendarSettingsAdapterItem calendarSettingsAdapterItem : calendars) {
                            calendarSettingsAdapterItem.setSyncWithTalbebexCalendar(false);
                        }
                        calendar.setSyncWithTalbebexCalendar(!calendar.isSyncWithTalbebexCalendar());

                        // This flips the tapped view at once; notifyDataSetChanged then rebinds
                        // every row from the data, so the other selectors show their cleared
                        // state.
                        v.setActivated(!v.isActivated());

                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private int getCalendarIndex(int pos) {
        // This skips the header row and the section header row.
        pos -= 2;

        if (pos >= calendars.size()) {
            return pos - calendars.size() - 1;
        }

        return pos;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the calendars, so an empty list still yields the header and
        // the transparent section title.
        return calendars.size() + 2;
    }

    /**
     * The caller's list is copied, not kept, so later changes to it are not seen until setData is
     * called again.
     */
    public void setData(@NonNull List<CalendarSettingsAdapterItem> calendars) {

        this.calendars.clear();

        this.calendars.addAll(calendars);
        notifyDataSetChanged();
    }

    public List<CalendarSettingsAdapterItem> getData() {
        return calendars;
    }

    public void setIsEnabled(boolean isEnabled) {
        // Only disabling has an effect: the list is emptied, so just the two fixed rows remain.
        // Passing true does nothing, and the rows come back only when setData is called.
        if (!isEnabled) {
            calendars.clear();
            notifyDataSetChanged();
        }
    }

    private int getSection(int pos) {
        return SECTION_TALBEBEX_CALENDAR;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == 1) {
            return VIEW_TYPE_SECTION_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Child views are looked up by type: section headers fill sectionTitleText, items fill the
     * name and selector views, and the header type looks up nothing. The getters therefore return
     * null for views that a holder's type does not have.
     */
    public class CalendarSettingsViewHolder extends RecyclerView.ViewHolder {

        private TextView calendarNameTextView;
        private ImageView calendarSelectorImageView;
        private int itemType;
        private TextView sectionTitleText;
        private TextView calendarHeaderText;
        private SwitchCompat enabledSwitchCompat;

        public CalendarSettingsViewHolder(View itemView, int itemType) {
            super(itemView);
            this.itemType = itemType;
            switch (itemType) {
                case VIEW_TYPE_SECTION_HEADER:
                    initSectionHeader(itemView);
                    break;
                case VIEW_TYPE_ITEM:
                    initItem(itemView);
                    break;
            }
        }


        private void initSectionHeader(View view) {
            sectionTitleText = view.findViewById(R.id.calendar_settings_tv_section_header);
            calendarHeaderText = view.findViewById(R.id.calendar_settings_text);
        }

        private void initItem(View view) {
            calendarNameTextView = view.findViewById(R.id.calendar_settings_tv_calendar);
            calendarSelectorImageView = view.findViewById(R.id.calendar_settings_item_img_selector);
        }

        public TextView getSectionTitleText() {
            return sectionTitleText;
        }

        public TextView getCalendarNameTextView() {
            return calendarNameTextView;
        }

        public ImageView getCalendarSelectorImageView() {
            return calendarSelectorImageView;
        }

    }

    /**
     * Returns the id of the first item flagged as synced, or 0 when the list is empty or no item
     * is flagged. If setData brought in several flagged items, the earliest one in list order
     * wins.
     */
    public long getTalbebexSyncCalendarId() {
        List<CalendarSettingsAdapterItem> data = getData();
        if (!data.isEmpty()) {
            for (CalendarSettingsAdapterItem calendarSettingsAdapterItem : data) {
                if (calendarSettingsAdapterItem.isSyncWithTalbebexCalendar()) {
                    return calendarSettingsAdapterItem.getId();
                }
            }
        }

        return 0;
    }
}
