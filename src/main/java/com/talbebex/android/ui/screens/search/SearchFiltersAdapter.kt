/*
 * Shows a row of filter lozenges; every item, whatever its view type, gets a LozengeViewHolder
 * wired to the same click callback.
 */
package com.talbebex.android.ui.screens.search

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter

class SearchFiltersAdapter(val onItemClicked: (SearchFilterAdapterItem) -> Unit) : CoreAdapter<SearchFilterAdapterItem>() {
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<SearchFilterAdapterItem> {
        return LozengeViewHolder(onItemClicked, parent)
    }
}
