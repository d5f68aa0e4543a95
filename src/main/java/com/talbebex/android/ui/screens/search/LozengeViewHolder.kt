/*
 * Binds one filter item to a lozenge TextView, showing its checked state through the activated
 * flag and passing taps to the supplied callback.
 */
package com.talbebex.android.ui.screens.search

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class LozengeViewHolder(
    val onItemClicked: (SearchFilterAdapterItem) -> Unit,
    viewGroup: ViewGroup
) : CoreAdapter.ViewHolder<SearchFilterAdapterItem>(R.layout.search_item_lozenges, viewGroup) {
    val text: TextView by lazy { itemView.findViewById<TextView>(R.id.item_lozenges) }
    override fun show(data: SearchFilterAdapterItem, position: Int, totalSize: Int) {
        text.text = data.title
        text.isActivated = data.isChecked
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        text.setOnClickListener {
            onItemClicked.invoke(data)
        }
    }
}
