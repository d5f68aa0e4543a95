/*
 * Renders the booking list as one header, then either the given items or a single "no bookings"
 * row. Each item's type constant picks its view holder. Event rows report taps through
 * onEventClicked, and the binding supplier is handed to CoreAdapter.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens._base.LoadingViewHolder
import com.talbebex.android.ui.screens.events.list.EventViewHolder

class EventBookingListAdapter(
    val header: View,
    val onEventClicked: (EventDataModel) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<EventBookingListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<EventBookingListAdapterItem> {
        return when (viewType) {
            // The header holder wraps the View passed into the constructor instead of inflating a
            // new one.
            EventBookingListAdapterItem.HEADER -> ViewHolder(header)
            EventBookingListAdapterItem.EVENT -> EventViewHolder(
                parent,
                onEventClicked
            )
            EventBookingListAdapterItem.LOADING -> LoadingViewHolder(parent)
            EventBookingListAdapterItem.NO_EVENTS -> NoBookingsViewHolder(parent)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    /**
     * The type comes from the item itself and must be one of the four constants, or
     * onCreateCoreViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].typeEventBookingListAdapter

    // Always starts with the header; an empty list shows a "no bookings" item instead
    override fun setItems(items: List<EventBookingListAdapterItem>) {
        val eventsWithHeader = mutableListOf<EventBookingListAdapterItem>()
        eventsWithHeader.add(HeaderAdapterItem())
        if (items.isNotEmpty()) {
            eventsWithHeader.addAll(items)
        } else {
            eventsWithHeader.add(NoEventBookingsAdapterItem())
        }
        // For example, three events give four rows with the header at position 0, while an empty
        // list gives two rows: the header and the no-bookings item.
        super.setItems(eventsWithHeader)
    }
}
