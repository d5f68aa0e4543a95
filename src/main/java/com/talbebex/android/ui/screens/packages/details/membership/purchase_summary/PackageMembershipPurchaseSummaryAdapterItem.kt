/*
 * Tags each summary row with a view type; the adapter uses these three constants to choose its
 * view holder.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

interface PackageMembershipPurchaseSummaryAdapterItem {
    val typePackagePurchaseSummaryAdapterItem: Int


    companion object {
        const val HEADER = 0
        const val PERIOD_TITLE = 1
        const val PERIOD_ITEM = 2
    }
}
