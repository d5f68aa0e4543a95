/*
 * Binds an EventManageAttendanceHeaderAdapterItem to the manage_attendees_header_item layout. It
 * writes a count text that includes the limit only when a limit is set.
 */
package com.talbebex.android.ui.screens.events.manage

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class HeaderViewHolder(viewGroup: ViewGroup) : CoreAdapter.ViewHolder<EventManageAttendanceHeaderAdapterItem>(R.layout.manage_attendees_header_item, viewGroup) {
    /**
     * The TextView is looked up once, on first access, and reused on later binds.
     */
    val vCount: TextView by lazy { itemView.findViewById<TextView>(R.id.attendees_count) }

    override fun show(data: EventManageAttendanceHeaderAdapterItem, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)

        // Example: count 5 with limit 10 uses attendees_count_limit with "5" and "10". Any limit
        // of 0 or below uses attendees_count with "5" alone.
        vCount.text = if (data.limit > 0)
            itemView.context.getString(R.string.attendees_count_limit, data.count.toString(), data.limit.toString())
        else
            itemView.context.getString(R.string.attendees_count, data.count.toString())
    }
}
