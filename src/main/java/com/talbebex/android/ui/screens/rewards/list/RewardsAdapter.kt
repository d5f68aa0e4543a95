/*
 * Adapter for the rewards list that puts a header row before the reward rows and builds holders by
 * item type. HEADER wraps the headerView passed in, BODY creates a RewardItemViewHolder with the
 * click callback, and any other type throws.
 */
package com.talbebex.android.ui.screens.rewards.list

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

class RewardsAdapter(
    val headerView: View,
    val onRewardClickListener: (PartnerRewardDataModel) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<RewardsAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<RewardsAdapterItem> = when (viewType) {
        RewardsAdapterItem.HEADER -> ViewHolder(headerView)
        RewardsAdapterItem.BODY -> RewardItemViewHolder(parent, onRewardClickListener)
        else -> throw RuntimeException("Adapter type $viewType not supported yet")
    }

    /**
     * The view type comes from the item itself, so it matches the list after the header is
     * inserted.
     */
    override fun getItemViewType(position: Int): Int = items[position].typeRewardsAdapterItem

    // The header row always comes first
    override fun setItems(items: List<RewardsAdapterItem>) {
        // A new list is built with the header at index 0, so reward i sits at position i+1. For
        // example, three rewards give four rows.
        super.setItems(arrayListOf<RewardsAdapterItem>(HeaderAdapterItem()).apply { addAll(items) })
    }

}
