/*
 * Drives the billing history list. setItems replaces an empty list with a single placeholder item.
 * getItemViewType reads each item's own type constant, and onCreateCoreViewHolder turns that
 * constant into the matching view holder. The binding lambda goes to the CoreAdapter base
 * unchanged.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable

class PackageMembershipBillingHistoryAdapter(binding: (() -> CompositeDisposable)) :
    CoreAdapter<PackageMembershipBillingHistoryAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<PackageMembershipBillingHistoryAdapterItem> {
        // Any type other than ITEM or NO_ITEMS throws, so each new item type needs its own case
        // here.
        val viewHolder = when (viewType) {
            PackageMembershipBillingHistoryAdapterItem.ITEM -> {
                PackageMembershipBillingHistoryItemViewHolder(parent)
            }
            PackageMembershipBillingHistoryAdapterItem.NO_ITEMS -> {
                NoItemsViewHolder(parent)
            }
            else ->
                throw RuntimeException("ViewType $viewType is not supported yet")
        }
        return viewHolder
    }

    override fun setItems(items: List<PackageMembershipBillingHistoryAdapterItem>) {
        val resultItems = mutableListOf<PackageMembershipBillingHistoryAdapterItem>()

        // An empty list becomes one NoItemsAdapterItem, so the list is never blank: zero records
        // give one row with type NO_ITEMS.
        if (items.isNotEmpty()) {
            resultItems.addAll(items)
        } else {
            resultItems.add(NoItemsAdapterItem())
        }

        super.setItems(resultItems)
    }

    override fun getItemViewType(position: Int): Int {
        // Each item supplies its own type constant, and onCreateCoreViewHolder switches on that
        // value.
        return items[position].typePackageMembershipBillingHistoryAdapter
    }
}
