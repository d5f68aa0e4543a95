/*
 * Inflates the no_items layout for the placeholder row and binds no data of its own.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class NoItemsViewHolder(val viewGroup: ViewGroup) : CoreAdapter.ViewHolder<NoItemsAdapterItem>(
    R.layout.no_items,
    viewGroup
) {
}
