/*
 * Binds one event row into the EventItemView of event_item. The row is shown as consolidated only
 * when the event asks for it and its consolidationHash maps to more than one event in the owning
 * adapter's consolidatedMap; without an adapter the map is empty, so no row is consolidated.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.EventItemView

class EventViewHolder(
        val onClick: (EventDataModel) -> Unit,
        val onShareClick: (EventDataModel) -> Unit,
        val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
        viewGroup: ViewGroup,
        val adapter: CalendarEventsAdapter? = null
) : CoreAdapter.ViewHolder<EventDataModel>(R.layout.event_item, viewGroup) {

    /**
     * Looked up once on first use and then reused across binds of this holder.
     */
    val eventSection: EventItemView by lazy { itemView.findViewById<EventItemView>(R.id.event_item_event_section) }

    override fun show(data: EventDataModel, position: Int, totalSize: Int) {
        val consolidatedMap = adapter?.consolidatedMap ?: hashMapOf()
        val isConsolidated =
                if (data.showConsolidated) {
                    (consolidatedMap[data.consolidationHash!!] ?: listOf()).size > 1
                } else {
                    false
                }
        prepareBinder(eventSection)
        eventSection.showEvent(data, onClick, isConsolidated)
        eventSection.showDisclosure(true)
    }


}
