/*
 * Binds one EventDayAdapterItem by writing its title into the date text view. For event rows, taps
 * on that view are sent to the adapter's onClick with this item.
 */
package com.talbebex.android.ui.screens.events.details

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class EventDayViewHolder(
    val onClick: (EventDayAdapterItem) -> Unit,
    layoutId: Int,
    viewGroup: ViewGroup
) : CoreAdapter.ViewHolder<EventDayAdapterItem>(layoutId, viewGroup) {

    val vTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.event_date_tv_date)
    }

    override fun show(data: EventDayAdapterItem, position: Int, totalSize: Int) {


        vTitle.text = data.title

        // Header rows (no event) are not clickable
        when (data.eventId == null) {
            // The null listener on the header branch matters because holders are reused: a header
            // bound into a former event row would otherwise keep calling onClick with the old
            // item.
            false -> vTitle.setOnClickListener { onClick(data) }
            else -> vTitle.setOnClickListener(null)

        }
    }
}
