/*
 * Holder for the empty-list placeholder; it only passes the no_on_demand_items layout and the
 * parent to CoreAdapter.ViewHolder.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class NoItemsViewHolder(
        val viewGroup: ViewGroup
) : CoreAdapter.ViewHolder<NoItemsAdapterItem>(R.layout.no_on_demand_items, viewGroup)
