/*
 * Binds a plain string into the header row layout; the TextView is looked up lazily on the first
 * bind, and position and total size are ignored.
 */
package com.talbebex.android.ui.screens.messages.details

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class ConversationHeaderViewHolder(parent: ViewGroup) :
    CoreAdapter.ViewHolder<String>(R.layout.conversation_item_header, parent) {
    val tvHeader by lazy {
        itemView.findViewById<TextView>(R.id.conversation_item_header)
    }

    override fun show(data: String, position: Int, totalSize: Int) {
        tvHeader.text = data
    }
}
