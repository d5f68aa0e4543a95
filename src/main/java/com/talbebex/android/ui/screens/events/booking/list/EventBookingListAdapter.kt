/*
 * Feeds a list of event bookings to DataBindingAdapter. setItems prepends a header row, and for an
 * empty list also adds a placeholder row. getItemViewType maps each item's type code to one of
 * three view holders. The header reuses the View passed in, the placeholder binds the shared
 * EventBookingListViewModel, and each booking row observes its event LiveData with the adapter's
 * lifecycle owner and reports taps back to that view model.
 */
package com.talbebex.android.ui.screens.events.booking.list

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.databinding.EventBookingListNoItemBinding
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListAdapterItem.Companion.HEADER
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListAdapterItem.Companion.ITEM
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListAdapterItem.Companion.NO_ITEMS

class EventBookingListAdapter(
        val header: View,
        val eventBookingListViewModel: EventBookingListViewModel,
        lifecycleOwner: LifecycleOwner
) : DataBindingAdapter<EventBookingListAdapterItem>(lifecycleOwner) {

    override fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EventBookingListAdapterItem> {
        val viewHolder: ViewHolder<out EventBookingListAdapterItem>
        when(viewType) {
            // The same header View instance backs the header holder; setItems inserts exactly one
            // header, always at position 0.
            HEADER -> viewHolder = ViewHolder(header)

            NO_ITEMS -> viewHolder = NoItemsViewHolder(parent, eventBookingListViewModel)

            ITEM -> viewHolder = ItemViewHolder(parent, eventBookingListViewModel)

            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
        // Unchecked cast: each holder matches its item only because getItemViewType picks the
        // holder from that item's own type code.
        return viewHolder as ViewHolder<EventBookingListAdapterItem>
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type code doubles as the view type, so any type code other than HEADER,
        // NO_ITEMS or ITEM makes holder creation throw.
        return items[position].typeEventBookingListAdapterItem
    }

    // The header always comes first; an empty list gets a placeholder row after it.
    override fun setItems(items: List<EventBookingListAdapterItem>) {
        val newList = mutableListOf<EventBookingListAdapterItem>()
        newList.add(HeaderItem())
        // Three bookings become four rows (header plus the three); an empty list becomes two rows
        // (header and placeholder).
        if (items.isNotEmpty()) {
            newList.addAll(items)
        } else {
            newList.add(NoItems())
        }
        super.setItems(newList)
    }

    inner class HeaderItem : EventBookingListAdapterItem {
        override val typeEventBookingListAdapterItem: Int
            get() = HEADER
    }

    inner class NoItems : EventBookingListAdapterItem {

        override val typeEventBookingListAdapterItem: Int
            get() = NO_ITEMS
    }

    inner class NoItemsViewHolder(
            parent: ViewGroup,
            val eventBookingListViewModel: EventBookingListViewModel
    ) : ViewHolder<NoItems>(R.layout.event_booking_list_no_item, parent) {

        override fun bind(viewModel: NoItems, position: Int, totalSize: Int) {
            val binding = binding
            // The view model is assigned only when the inflated binding is the placeholder's
            // binding class; any other binding is left untouched.
            if (binding is EventBookingListNoItemBinding) {
                binding.viewModel = eventBookingListViewModel
            }
        }
    }

    inner class ItemViewHolder(
            parent: ViewGroup,
            val eventBookingListViewModel: EventBookingListViewModel
    ) : ViewHolder<EventBookingDataModel>(R.layout.event_booking_list_item, parent) {

        /**
         * Holds the subscriptions of the current bind and is disposed at the start of every bind,
         * before the event section is prepared with it.
         */
        var compositeDisposable: CompositeDisposable = CompositeDisposableImpl()
        /**
         * Looked up once per holder, on first use, and reused across binds.
         */
        val eventSection: EventItemView by lazy { itemView.findViewById<EventItemView>(R.id.event_item_event_section) }

        override fun bind(viewModel: EventBookingDataModel, position: Int, totalSize: Int) {
            compositeDisposable.dispose()

            eventSection.prepareBinder { compositeDisposable }
            eventSection.showDisclosure(true)
            // The observer is tied to the adapter's lifecycle owner; each emitted event is shown
            // with a tap callback that selects this booking in the view model.
            observeRow(viewModel.eventLiveData, this@EventBookingListAdapter.lifecycleOwner, Observer {
                eventSection.showEvent(it, {
                    eventBookingListViewModel.selectEventBooking(viewModel)
                })
            })
        }
    }
}
