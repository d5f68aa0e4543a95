/*
 * Adapter for choosing a single item, where tapping the chosen row again deselects it and leaves
 * nothing selected.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter

class TextValueAdapter : CoreAdapter<TextValueAdapterItem>() {

    /**
     * Keyed by item id, and the click handler keeps it at zero or one entry.
     */
    val selected = HashMap<Long, TextValueAdapterItem>()

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<TextValueAdapterItem> {
        return TextValueViewHolder(onClick = { item, holder ->
            if (selected.containsKey(item.id)) {
                selected.remove(item.id)
                holder.select(false)
            } else {
                // Clearing first keeps the choice single. notifyDataSetChanged then rebinds every
                // row, so the previously chosen row loses its check.
                selected.clear()
                selected[item.id] = item
                holder.select(true)
                notifyDataSetChanged()
            }
        }, viewGroup = parent)
    }

    override fun onBindViewHolder(holder: ViewHolder<TextValueAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TextValueViewHolder).select(selected.containsKey(items[position].id))
    }
}
