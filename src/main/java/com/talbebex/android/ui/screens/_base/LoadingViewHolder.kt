/*
 * A view holder that inflates R.layout.loading_item into the given parent for LoadingAdapterItem
 * rows and adds no binding of its own.
 */
package com.talbebex.android.ui.screens._base

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter

class LoadingViewHolder(val viewGroup: ViewGroup) : CoreAdapter.ViewHolder<LoadingAdapterItem>(
    R.layout.loading_item,
    viewGroup
)
