/*
 * Feeds the attendance list. setItems adds one header item to the front of whatever list it
 * receives, and getItemViewType reads each item's type code. onCreateCoreViewHolder maps those
 * codes to a holder: the shared header view for HEADER, a UserViewHolder wired to onChanged for
 * ITEM, and a title holder for TITLE.
 */
package com.talbebex.android.ui.screens.events.manage

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.EventBookingDataModel

class EventManageAttandanceAdapter(val header: View, val onChanged: (EventBookingDataModel) -> Unit, binding: () -> CompositeDisposable) :
    CoreAdapter<EventManageAttandanceAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EventManageAttandanceAdapterItem> {
        return when (viewType) {
            // Wraps the header view passed into the constructor instead of inflating a new one.
            EventManageAttandanceAdapterItem.HEADER -> ViewHolder(header)
            EventManageAttandanceAdapterItem.ITEM -> UserViewHolder(onChanged, parent)
            EventManageAttandanceAdapterItem.TITLE -> TitleViewHolder(R.layout.manage_attandees_item_title, parent)
            else -> {
                // Any other code, for example 4, fails when its holder is created.
                throw RuntimeException("Current $viewType type is not supported yet!")
            }
        }
    }

    override fun setItems(items: List<EventManageAttandanceAdapterItem>) {
        // The header row is always placed first
        val newItems = items.toMutableList()
        // Index 0 gets the header, so three bookings become four rows, and an empty list still
        // shows the header alone.
        newItems.add(0, EventManageAttendanceHeaderAdapterItem(0, 0))
        super.setItems(newItems)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeEventManageAttandanceAdapterItem
    }

    fun getUsers(): List<EventBookingDataModel> {
        // The cast requires every item typed ITEM to be an EventBookingDataModel, and the filter
        // leaves out the header and titles.
        return items.filter { it.typeEventManageAttandanceAdapterItem == EventManageAttandanceAdapterItem.ITEM }.map { it as EventBookingDataModel }
    }
}
