/*
 * Binds one event row: each show call passes the event and the click callback to the row's
 * EventItemView, then turns its disclosure on.
 */
package com.talbebex.android.ui.screens.events.list

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.EventItemView

class EventViewHolder(viewGroup: ViewGroup, val onClick: (EventDataModel) -> Unit) :
    CoreAdapter.ViewHolder<EventDataModel>(R.layout.event_item, viewGroup) {

    /**
     * Lazy, so findViewById runs on the first show rather than at construction, and later binds
     * reuse the same view.
     */
    val eventSection: EventItemView by lazy { itemView.findViewById<EventItemView>(R.id.event_item_event_section) }

    override fun show(data: EventDataModel, position: Int, totalSize: Int) {
        prepareBinder(eventSection)
        eventSection.showEvent(data, onClick)
        eventSection.showDisclosure(true)
    }
}
