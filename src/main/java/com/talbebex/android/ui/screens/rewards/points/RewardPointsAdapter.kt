/*
 * Feeds the reward points list and always places one header row, backed by a supplied view, above
 * the given entries.
 */
package com.talbebex.android.ui.screens.rewards.points

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

class RewardPointsAdapter(val headerView: View, binding: () -> CompositeDisposable) :
    CoreAdapter<RewardPointAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.ViewHolder<RewardPointAdapterItem> = when (viewType) {
        // All HEADER positions share the single headerView instance.
        RewardPointAdapterItem.HEADER -> CoreAdapter.ViewHolder(headerView)
        RewardPointAdapterItem.BODY -> RewardPointViewHolder(parent)
        else -> throw RuntimeException("Adapter not supported $viewType")
    }

    override fun getItemViewType(position: Int): Int {
        // Each item reports its own row kind, which onCreateCoreViewHolder maps to a holder.
        return items[position].typeRewardPointAdapterItem
    }

    override fun setItems(items: List<RewardPointAdapterItem>) {
        val arrayItems = arrayListOf<RewardPointAdapterItem>()
        // The header goes first, so three entries become four items, with the entries at positions
        // 1 to 3.
        arrayItems.add(HeaderAdapterItem())
        arrayItems.addAll(items)
        super.setItems(arrayItems)
    }
}
