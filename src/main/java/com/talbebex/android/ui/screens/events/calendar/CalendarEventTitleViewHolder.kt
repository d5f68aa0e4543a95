/*
 * Binds a CalendarEventAdapterTitle to a header row. It sets the title, shows the action button
 * only when the item has an actionId, and passes button clicks to the onTitleClick callback with
 * that id.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible

/**
 * Used for calendar
 */



class CalendarEventTitleViewHolder(viewGroup: ViewGroup, val onTitleClick : (actionId : Int) -> Unit) : CoreAdapter.ViewHolder<CalendarEventAdapterTitle>(R.layout.calendar_event_item_on_today, viewGroup) {

    /**
     * Each view is looked up once, on first use, in the already inflated item view.
     */
    val vTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.event_calendar_feader_book_title) }
    val vActionBtn: Button by lazy { itemView.findViewById<Button>(R.id.event_calendar_header_friend) }

    override fun show(data: CalendarEventAdapterTitle, position: Int, totalSize: Int) {
        vTitle.text = data.title
        vActionBtn.visible(data.actionId != null)
        // The listener is set again on every bind, so a reused row reports the current item's id;
        // -1 is sent only when actionId is null.
        vActionBtn.setOnClickListener { onTitleClick.invoke(data.actionId ?: -1) }
    }
}
