/*
 * Declares what the package purchase list presenter can ask its screen to do, with Moxy strategies
 * deciding which calls are replayed to a recreated view.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PackagePurchaseListView : BaseView {

    fun showFetchingProgress(show: Boolean)

    fun showUpdatingProgress(show: Boolean)

    fun showPackagePurchases(list: List<PackagePurchaseListAdapterItem>)

    /**
     * Overrides the interface-wide strategy so that opening details runs once and is not repeated
     * when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPackagePurchaseDetails(launcher: PackageDetailsPreviewLauncher)

}
