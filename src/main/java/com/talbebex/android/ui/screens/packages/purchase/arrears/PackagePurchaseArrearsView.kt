/*
 * Declares the arrears screen's view contract, whose methods by default keep only their latest
 * call for replay.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PackagePurchaseArrearsView : BaseView, ProgressView {
    /**
     * Closing runs once, so it is never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(resultCode: Int)
}
