/*
 * Declares the purchase list screen's view methods. The interface-wide AddToEndSingle strategy
 * keeps the newest purchase list and progress state for replay, while opening object details uses
 * OneExecution, so it runs once.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OnDemandObjectPurchaseListView: BaseView {

    fun showOnDemandObjectPurchases(list: List<OnDemandObjectPurchaseListAdapterItem>)
    fun showFetchingProgress(show: Boolean)
    /**
     * Overrides the interface default so navigation to details is not replayed when a view
     * attaches again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showOnDemandObjectDetails(onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher)

}
