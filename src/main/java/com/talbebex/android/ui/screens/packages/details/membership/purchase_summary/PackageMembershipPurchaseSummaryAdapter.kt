/*
 * Lays out the purchase summary list as a fixed header view, then a section title and the billing
 * period rows. setItems adds the header and title around the caller's periods. Each item's own
 * type value picks the view holder that is created.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens._base.TitleAdapterItem
import com.talbebex.android.ui.screens.packages.list.PackageSectionTitleViewHolder

class PackageMembershipPurchaseSummaryAdapter(val headerView: View, binding: () -> CompositeDisposable)
    : CoreAdapter<PackageMembershipPurchaseSummaryAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<PackageMembershipPurchaseSummaryAdapterItem> {
        return when (viewType) {
            // Every header position is bound to the same headerView instance passed in, and
            // setItems adds exactly one header item.
            PackageMembershipPurchaseSummaryAdapterItem.HEADER -> ViewHolder(headerView)
            PackageMembershipPurchaseSummaryAdapterItem.PERIOD_TITLE -> PackageSectionTitleViewHolder(parent)
            PackageMembershipPurchaseSummaryAdapterItem.PERIOD_ITEM -> PackageMembershipBillingPeriodViewHolder(parent)
            else -> throw RuntimeException("Adapter did not support $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item reports its own view type, so the title and header items must return the
        // matching constants.
        return items[position].typePackagePurchaseSummaryAdapterItem
    }

    override fun setItems(items: List<PackageMembershipPurchaseSummaryAdapterItem>) {
        // The header is always shown; the title and periods only when there are periods
        val finalItems = mutableListOf<PackageMembershipPurchaseSummaryAdapterItem>()
        finalItems.add(HeaderAdapterItem())

        // For example, 3 periods give 5 rows (header, title and 3 periods); an empty list gives
        // the header alone.
        if (items.isNotEmpty()) {
            // headerView supplies the context, because the adapter has no other context to load
            // the title string from.
            val text = headerView.context.getString(R.string.package_membership_billing_periods)
            finalItems.add(TitleAdapterItem(text))
            finalItems.addAll(items)
        }

        super.setItems(finalItems)
    }
}
