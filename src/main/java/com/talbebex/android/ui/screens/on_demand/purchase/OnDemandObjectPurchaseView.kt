/*
 * Declares the purchase screen's view contract on top of BaseView and ProgressView, with
 * AddToEndSingleStrategy as the default strategy.
 */
package com.talbebex.android.ui.screens.on_demand.purchase

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.ui.screens.on_demand.purchase.result.OnDemandObjectPurchaseResultLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnDemandObjectPurchaseView : BaseView, ProgressView {
    /**
     * These navigation and closing calls override the default with OneExecutionStateStrategy, so
     * each is delivered once and never replayed to a reattached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentScreen(launcher: OnDemandObjectPurchaseLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmationScreen(launcher: OnDemandObjectPurchaseResultLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(resultCode: Int)
}
