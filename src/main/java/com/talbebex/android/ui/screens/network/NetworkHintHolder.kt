/*
 * Shows one hint text in a list row, taken from the title of a TitleAdapterItem; the caller
 * supplies the layout, which must contain network_hint_item.
 */
package com.talbebex.android.ui.screens.network

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.ui.screens._base.TitleAdapterItem

class NetworkHintHolder(layoutId: Int, viewGroup: ViewGroup) : CoreAdapter.ViewHolder<TitleAdapterItem>(
    layoutId, viewGroup
) {
    val vHint by lazy { itemView.findViewById<TextView>(R.id.network_hint_item) }

    override fun show(data: TitleAdapterItem, position: Int, totalSize: Int) {
        vHint.text = data.title
    }

}
