/*
 * Marks the single placeholder row that is shown when the billing history list has no records.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

class NoItemsAdapterItem : PackageMembershipBillingHistoryAdapterItem {

    override val typePackageMembershipBillingHistoryAdapter =
        PackageMembershipBillingHistoryAdapterItem.NO_ITEMS
}
