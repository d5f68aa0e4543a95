/*
 * Feeds the event list RecyclerView. setItems puts a HeaderAdapterItem at the front of every list,
 * and each item's typeEventListAdapterItem picks its view holder. Header rows wrap the single
 * header View passed in, date rows get a DateViewHolder, and event rows get an EventViewHolder
 * wired to onClick.
 */
package com.talbebex.android.ui.screens.events.list

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens.events.list.EventListAdapterItem.Companion.DATE
import com.talbebex.android.ui.screens.events.list.EventListAdapterItem.Companion.EVENT
import com.talbebex.android.ui.screens.events.list.EventListAdapterItem.Companion.HEADER

class EventListAdapter(
    val header: View,
    val onClick : (EventDataModel) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<EventListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.ViewHolder<EventListAdapterItem> {
        return when (viewType) {
            // Wraps the same header View each time, and setItems adds only one header item.
            HEADER -> CoreAdapter.ViewHolder<EventListAdapterItem>(header)
            DATE -> DateViewHolder(parent)
            EVENT -> EventViewHolder(parent, onClick)
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    /**
     * Positions include the prepended header, so position 0 is HEADER and entry i of the caller's
     * list sits at position i+1.
     */
    override fun getItemViewType(position: Int): Int = this.items[position].typeEventListAdapterItem

    // The header always occupies the first position.
    override fun setItems(items: List<EventListAdapterItem>) {
        // Builds a new list, so the caller's list is not changed, and an empty input still yields
        // one header row.
        super.setItems(mutableListOf<EventListAdapterItem>().apply {
            add(HeaderAdapterItem())
            addAll(items)
        })
    }
}
