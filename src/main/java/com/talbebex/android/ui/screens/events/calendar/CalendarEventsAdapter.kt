/*
 * Feeds the calendar events list: setItems always puts a header item in front of the given list,
 * getItemViewType reads each item's own typeCalendarEventsAdapterItem, and onCreateCoreViewHolder
 * picks a holder for each type. The two-argument setItems also stores a consolidation map, which
 * EventViewHolder reads back through consolidatedMap when it binds, so the map and the list are
 * meant to be set together.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.wigets.OnBoardingCell

class CalendarEventsAdapter(
        val headeView: View,
        val onClick: (EventDataModel) -> Unit,
        val onEventTitleClick: (position: Int) -> Unit,
        val onShareClick: (EventDataModel) -> Unit,
        val onCloseBoardingClick: () -> Unit,
        val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
        binding: () -> CompositeDisposable
) : CoreAdapter<CalendarEventsAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CalendarEventsAdapterItem> {
        return when (viewType) {
            // Every header holder wraps the same headeView instance that was passed in at
            // construction.
            CalendarEventsAdapterItem.HEADER -> ViewHolder(headeView)
            CalendarEventsAdapterItem.TYPE_EVENT -> EventViewHolder(onClick, onShareClick, defaultBookingButtonListener, parent, this)
            CalendarEventsAdapterItem.TYPE_EVENT_TITLE -> CalendarEventTitleViewHolder(parent, onEventTitleClick)
            CalendarEventsAdapterItem.TYPE_BOARDING_CELL -> object : ViewHolder<CalendarEventsAdapterItem>(R.layout.calendar_event_item_whats_on, parent) {
                override fun show(data: CalendarEventsAdapterItem, position: Int, totalSize: Int) {
                    (itemView.findViewById(R.id.event_fragment_tv_messages) as OnBoardingCell).showClosable(true) {
                        // Closing hides the cell at once, before the caller is told through
                        // onCloseBoardingClick.
                        itemView.visible(false)
                        onCloseBoardingClick.invoke()
                    }
                    itemView.setOnClickListener {
                        onEventTitleClick(1)
                    }
                }
            }
            else -> throw RuntimeException("Adapter did not support $viewType")
        }
    }

    /**
     * Positions include the header added in setItems, so the caller's items are shifted by one:
     * the caller's item 0 is read at position 1.
     */
    override fun getItemViewType(position: Int): Int = items[position].typeCalendarEventsAdapterItem

    override fun setItems(items: List<CalendarEventsAdapterItem>) {
        // The header item always comes first
        val itemsWithHeader = mutableListOf<CalendarEventsAdapterItem>().apply {
            add(HeaderAdapterItem())
            addAll(items)
        }
        super.setItems(itemsWithHeader)
    }

    private var _consolidatedMap = hashMapOf<String, List<EventDataModel>>()
    val consolidatedMap get() = _consolidatedMap

    fun setItems(items: List<CalendarEventsAdapterItem>, consolidatedMap: HashMap<String, List<EventDataModel>>) {
        // The map is replaced before the list so that binds caused by the list update see the
        // groups that match it.
        _consolidatedMap = consolidatedMap
        setItems(items)
    }
}
