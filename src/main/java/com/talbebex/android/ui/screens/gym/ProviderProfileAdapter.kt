/*
 * Shows the provider profile as a list that holds a single header row, backed by one header view
 * the caller supplies.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

class ProviderProfileAdapter(val headerView: View, binding: () -> CompositeDisposable) :

    CoreAdapter<ProviderProfileAdapterItem>(binding) {

    init {
        setItems(emptyList())
    }

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProviderProfileAdapterItem> {
        return when (viewType) {
            ProviderProfileAdapterItem.HEADER -> {
                // The same headerView instance backs each holder, so a second header row would
                // need one view under two parents.
                ViewHolder(headerView)
            }
            else -> throw RuntimeException("Type not supported")
        }
    }

    // The list always holds just the header, whatever items are passed in
    override fun setItems(items: List<ProviderProfileAdapterItem>) {
        super.setItems(listOf(HeaderAdapterItem()))
    }

    override fun getItemViewType(position: Int): Int {
        // The type read here must equal HEADER, otherwise onCreateCoreViewHolder throws a
        // RuntimeException.
        return items[position].gymProfileAdapterType
    }
}
