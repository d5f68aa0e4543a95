/*
 * Turns a list of bookings into recycler rows for the manage screen. setRawItems orders the rows
 * and passes them to the base adapter, getItemViewType reads each row's type code, and
 * onCreateDataBindingViewHolder picks the matching holder. Item holders send cancel and check-in
 * taps back to the shared view model.
 */
package com.talbebex.android.ui.screens.events.booking.manage

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.android.DataBindingAdapter
import com.talbebex.android.databinding.EventBookingManageHeaderItemBinding
import com.talbebex.android.databinding.EventBookingManageItemBinding
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.models.event.EventBookingModel

class EventBookingManageAdapter(val eventBookingManageViewModel: EventBookingManageViewModel, lifecycleOwner: LifecycleOwner) : DataBindingAdapter<EventBookingManageAdapterItem>(lifecycleOwner) {

    /**
     * Maps the codes from getItemViewType to holders; any code other than HEADER or ITEM throws,
     * so every row in the list must report one of those two.
     */
    override fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EventBookingManageAdapterItem> {
        return when (viewType) {
            EventBookingManageAdapterItem.HEADER -> {
                HeaderItemViewHolder(parent) as ViewHolder<EventBookingManageAdapterItem>
            }
            EventBookingManageAdapterItem.ITEM -> {
                ItemViewHolder(parent, eventBookingManageViewModel) as ViewHolder<EventBookingManageAdapterItem>
            }
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    /**
     * Bookings in any other state are dropped. Example: two attending and one wait-listed booking
     * give four rows, with the header at position 2; with no wait-listed bookings there are just
     * two rows and no header.
     */
    fun setRawItems(items: List<EventBookingDataModel>) {
        // Bookings in state 1 come first, wait-listed ones (state 3) follow under a header.
        val list = ArrayList<Any>()
        val bookedItems = items.filter { it.bookingState == EventBookingModel.BOOKING_STATUS_ATTENDING }
        list.addAll(bookedItems)

        val waitListItems = items.filter { it.bookingState == EventBookingModel.BOOKING_STATUS_WAITLIST }
        if (waitListItems.isNotEmpty()) {
            list.add(HeaderItem("Wait-listed"))
            list.addAll(waitListItems)
        }

        // The cast is unchecked, so each booking object must itself implement
        // EventBookingManageAdapterItem for getItemViewType to read its type.
        setItems(list as List<EventBookingManageAdapterItem>)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeEventBookingManageAdapterItem
    }

    /**
     * A row that reports HEADER and carries the text HeaderItemViewHolder shows.
     */
    inner class HeaderItem(val text: String) : EventBookingManageAdapterItem {
        override val typeEventBookingManageAdapterItem: Int = EventBookingManageAdapterItem.HEADER
    }

    inner class HeaderItemViewHolder(val parent: ViewGroup) : ViewHolder<HeaderItem>(R.layout.event_booking_manage_header_item, parent) {

        override fun bind(viewModel: HeaderItem, position: Int, totalSize: Int) {
            if (binding is EventBookingManageHeaderItemBinding) {
                binding.header.text = viewModel.text
            }
        }
    }

    /**
     * Listeners and the button label are set again on every bind, so a recycled holder acts on the
     * booking it currently shows.
     */
    inner class ItemViewHolder(val parent: ViewGroup, val eventBookingManageViewModel: EventBookingManageViewModel) : ViewHolder<EventBookingDataModel>(R.layout.event_booking_manage_item, parent) {
        override fun bind(viewModel: EventBookingDataModel, position: Int, totalSize: Int) {
            if (binding is EventBookingManageItemBinding) {
                binding.viewModel = viewModel

                // The avatar is loaded only for a non-null profile, while the name is set either
                // way, to null when there is no profile.
                observeRow(viewModel.userProfileLiveData, lifecycleOwner, Observer {
                    val user = it

                    if (user != null) {
                        user.image.prepare().into(binding.userAvatar)
                    }
                    binding.userName.text = user?.fullName
                })

                binding.cancelBookingButton.setOnClickListener {
                    eventBookingManageViewModel.cancelBooking(viewModel)
                }

                // Wait-listed bookings get the leave-wait-list label; all other states get the
                // cancel-booking label.
                binding.cancelBookingButton.text =
                    if (viewModel.bookingState == EventBookingModel.BOOKING_STATUS_WAITLIST) parent.context.getString(R.string.event_leave_wait_list)
                    else parent.context.getString(R.string.event_cancel_booking)

                binding.checkInButton.setOnClickListener {
                    eventBookingManageViewModel.checkIn(viewModel)
                }
            }
        }
    }
}
