/*
 * Shows a list of day rows in which an item with no eventId is drawn as a header and an item with
 * one is drawn as an event row. When a row is bound, it is marked activated if its eventId equals
 * currentEventId. It is marked selected if its date is earlier than the moment the adapter was
 * created. getEventPosition maps an event id back to its list index.
 */
package com.talbebex.android.ui.screens.events.details

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import java.util.Calendar

class EventDayAdapter(
    val onClick: (EventDayAdapterItem) -> Unit
) : CoreAdapter<EventDayAdapterItem>() {

    /**
     * Compared with each item's eventId on bind. Header ids are null and never equal it. Setting
     * this field does not rebind any rows by itself.
     */
    var currentEventId = 0L

    companion object {
        val TYPE_HEADER = 1
        val TYPE_ITEM = 2
    }

    /**
     * Captured once at construction, so rows are compared with that moment rather than with the
     * time of each bind.
     */
    private val today : Calendar = Calendar.getInstance()

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EventDayAdapterItem> {
        return when (viewType) {
            TYPE_HEADER -> EventDayViewHolder(onClick, R.layout.event_date_header, parent)
            TYPE_ITEM -> EventDayViewHolder(onClick, R.layout.event_date_item, parent)
            else -> throw RuntimeException("View type $viewType not supported for current adapter")
        }
    }

    override fun getItemViewType(position: Int): Int {

        // A null eventId is the only thing that makes a row a header.
        return when (items[position].eventId == null) {
            true -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<EventDayAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as EventDayViewHolder

        holder.itemView.isActivated = currentEventId == items[position].eventId

        // For example, a row dated yesterday is selected, while a row dated later than the
        // adapter's creation is not.
        holder.itemView.isSelected = today.timeInMillis > items[position].date.timeInMillis
    }

    /**
     * Returns the index of the first item whose eventId matches, or -1 if none does. A header can
     * never match, because the argument is non-null.
     */
    fun getEventPosition(eventId: Long): Int {
        items.forEachIndexed { index, eventDayAdapterItem ->
            eventDayAdapterItem.run {
                if (eventId == this.eventId) return index
            }
        }
        return -1
    }
}
