/*
 * Common type for billing history rows; each row reports ITEM or NO_ITEMS, which picks its view
 * holder.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

interface PackageMembershipBillingHistoryAdapterItem {

    val typePackageMembershipBillingHistoryAdapter: Int

    companion object {
        const val ITEM = 0
        const val NO_ITEMS = 1
    }
}
