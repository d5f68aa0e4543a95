/*
 * Adapter with one header row at position 0 showing a title, followed by message rows.
 * getItemCount adds one for the header, and message binding is passed to CoreAdapter with the
 * position shifted down by one. addItem puts new messages in front of the existing ones.
 */
package com.talbebex.android.ui.screens.messages.details

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.MessageDataModel

class ConversationDetailsAdapter(binder: () -> CompositeDisposable) : CoreAdapter<Any>(binder) {

    companion object {

        val VIEW_TYPE_HEADER = 0

        val VIEW_MESSAGE = 1
    }


    private var title: String = ""


    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Any> {

        if (viewType == VIEW_TYPE_HEADER) {
            return ConversationHeaderViewHolder(parent)
        }
        return MessageViewHolder(parent)
    }

    fun addItem(data: List<MessageDataModel>) {
        // New messages are prepended; e.g. items [c] plus data [a, b] gives [a, b, c].
        setItems(data + items)
    }

    fun setTitle(title: String) {
        this.title = title
        // Only the header row at position 0 needs redrawing for a new title.
        notifyItemChanged(0)
    }

    override fun getItemViewType(position: Int): Int = when {
        // Position 0 is always the header, even when there are no messages.
        position == 0 -> VIEW_TYPE_HEADER
        else -> VIEW_MESSAGE
    }

    override fun onBindViewHolder(holder: ViewHolder<Any>, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            val myHolder = holder as (ConversationHeaderViewHolder)
            myHolder.tvHeader.setText(title)

            return
        }

        // Positions after the header map to items shifted by one
        super.onBindViewHolder(holder, position - 1)
    }


    /**
     * The header adds one row, so an empty list still has a count of 1.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1


}
