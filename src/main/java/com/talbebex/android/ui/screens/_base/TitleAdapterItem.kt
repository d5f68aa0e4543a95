/*
 * A title row holding mutable text, reused across six list types. The network, attendance,
 * packages and package-purchase lists see it as their TITLE type. Package details sees it as
 * FOOTER, and the membership purchase summary sees it as PERIOD_TITLE, so those two lists handle
 * it under those kinds rather than as a title.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.ui.screens.events.manage.EventManageAttandanceAdapterItem
import com.talbebex.android.ui.screens.network.NetworkAdapterItem
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem
import com.talbebex.android.ui.screens.packages.details.membership.purchase_summary.PackageMembershipPurchaseSummaryAdapterItem
import com.talbebex.android.ui.screens.packages.list.PackagesAdapterItem
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListAdapterItem

/**
 * title is a var, so the text of an existing item can be replaced without creating a new one.
 */
class TitleAdapterItem(var title: String) : NetworkAdapterItem,
    EventManageAttandanceAdapterItem,
    PackagesAdapterItem,
    PackagePurchaseListAdapterItem,
    PackageDetailsAdapterItem,
    PackageMembershipPurchaseSummaryAdapterItem {

    // Region: NetworkAdapterItem
    override val networkAdapterItemType: Int
        get() = NetworkAdapterItem.TITLE

    // Region: EventManageAttandanceAdapterItem
    override val typeEventManageAttandanceAdapterItem: Int
        get() = EventManageAttandanceAdapterItem.TITLE

    // Region: PackagesAdapterItem
    override val typePackagesAdapter: Int
        get() = PackagesAdapterItem.TITLE

    // Region: PackagePurchaseListAdapterItem
    override val typePackagePurchaseListAdapter: Int
        get() = PackagePurchaseListAdapterItem.TITLE

    // Region: PackageDetailsAdapterItem
    override val typePackageDetailsAdapterItem: Int
        get() = PackageDetailsAdapterItem.FOOTER

    // Region: PackageMembershipPurchaseSummaryAdapterItem
    override val typePackagePurchaseSummaryAdapterItem: Int
        get() = PackageMembershipPurchaseSummaryAdapterItem.PERIOD_TITLE
}
