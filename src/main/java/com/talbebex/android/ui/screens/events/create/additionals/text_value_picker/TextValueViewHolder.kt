/*
 * Binds one TextValueAdapterItem to a row built from text_value_item. Its text goes into a
 * TextView, and a tap on the row passes the item and this holder to onClick, which can then call
 * select to tick or clear the circular checkbox.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.ui.wigets.CircularCheckBox

class TextValueViewHolder(val onClick: (cancellationAdapterItem: TextValueAdapterItem, holder: TextValueViewHolder) -> Unit, viewGroup: ViewGroup) : CoreAdapter.ViewHolder<TextValueAdapterItem>(R.layout.text_value_item, viewGroup) {

    val title:TextView by lazy {
        itemView.findViewById(R.id.cancellation_tv)
    }

    val checkbox:CircularCheckBox by lazy {
        itemView.findViewById<CircularCheckBox>(R.id.cancellation_checkbox)
    }

    /**
     * The click listener is set again on every bind and captures the item bound now. show leaves
     * the checkbox as it is, so its checked state changes only through select.
     */
    override fun show(cancellationText: TextValueAdapterItem, position: Int, totalSize: Int) {
        title.text = cancellationText.text

        itemView.setOnClickListener {
            onClick(cancellationText, this)
        }

    }

    fun select(selectable: Boolean){
        checkbox.setIsChecked(selectable)
    }
}
