package com.talbebex.android.ui.screens._base

import com.talbebex.android.ui.screens.events.manage.EventManageAttandanceAdapterItem
import com.talbebex.android.ui.screens.network.NetworkAdapterItem
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem
import com.talbebex.android.ui.screens.packages.details.membership.purchase_summary.PackageMembershipPurchaseSummaryAdapterItem
import com.talbebex.android.ui.screens.packages.list.PackagesAdapterItem
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListAdapterItem

/**
 * View types are set to avoid the header's values in shared adapters: 3 vs header 1 in package
 * details and attendance management, and 1 vs header 0 in the purchase summary. The title can be
 * replaced in place.
 */
class TitleAdapterItem(var title: String) : NetworkAdapterItem,
    EventManageAttandanceAdapterItem,
    PackagesAdapterItem,
    PackagePurchaseListAdapterItem,
    PackageDetailsAdapterItem,
    PackageMembershipPurchaseSummaryAdapterItem {

    // Region: NetworkAdapterItem
    override val networkAdapterItemType: Int
        get() = 1

    // Region: EventManageAttandanceAdapterItem
    override val typeEventManageAttandanceAdapterItem: Int
        get() = 3

    // Region: PackagesAdapterItem
    override val typePackagesAdapter: Int
        get() = 0

    // Region: PackagePurchaseListAdapterItem
    override val typePackagePurchaseListAdapter: Int
        get() = 0

    // Region: PackageDetailsAdapterItem
    override val typePackageDetailsAdapterItem: Int
        get() = 3

    // Region: PackageMembershipPurchaseSummaryAdapterItem
    override val typePackagePurchaseSummaryAdapterItem: Int
        get() = 1
}
