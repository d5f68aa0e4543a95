/*
 * Builds a list with one fixed header view followed by time-slot rows. setItems puts a
 * HeaderAdapterItem in front of the given items, getItemViewType maps position 0 to HEADER and
 * every other position to ITEM, and onCreateCoreViewHolder picks the holder from that type. Each
 * row sends clicks on its card to the callback, fills its time text from an observable, and shows
 * the status text.
 */
package com.talbebex.android.ui.screens.events.timeslot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectAdapterItem.Companion.HEADER
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectAdapterItem.Companion.ITEM

class EventTimeSlotSelectAdapter(
    val header: View,
    val onSelectItemListener: (EventDataModel) -> Unit,
    binding: () -> CompositeDisposable?
) : CoreAdapter<EventTimeSlotSelectAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<EventTimeSlotSelectAdapterItem> {
        return when (viewType) {
            // The same header View instance backs the header holder, so only one header slot can
            // exist.
            HEADER -> ViewHolder(header)
            ITEM -> ItemViewHolder(parent, onSelectItemListener)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    // The header always occupies position 0, ahead of the given items.
    override fun setItems(items: List<EventTimeSlotSelectAdapterItem>) {
        val newItems = ArrayList<EventTimeSlotSelectAdapterItem>()
        newItems.add(HeaderAdapterItem())
        newItems.addAll(items)
        super.setItems(newItems)
    }

    /**
     * The type depends only on position, so it is correct only while setItems keeps the header at
     * index 0.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER
        else -> ITEM
    }

    inner class ItemViewHolder(
        val parent: ViewGroup,
        val onSelectItemListener: (EventDataModel) -> Unit
    ) : ViewHolder<EventDataModel>(R.layout.event_time_slot_select_item, parent) {

        val vCard: MaterialCardView by lazy { itemView.findViewById(R.id.event_card) }
        val vTime: TextView by lazy { itemView.findViewById(R.id.event_time) }
        val vStatus: TextView by lazy { itemView.findViewById(R.id.event_status) }

        override fun show(data: EventDataModel, position: Int, totalSize: Int) {
            // The listener is set again on every show, so a reused card passes its current data.
            vCard.setOnClickListener { onSelectItemListener(data) }
            // The time text comes from an observable rather than a single set call.
            data.getTimeDisplayObservable(parent.context).doOnNext(vTime::setText)
                .bindSubscribe(bindName = "timeDisplay")
            vStatus.text = data.eventStatus.statusText
        }
    }
}
