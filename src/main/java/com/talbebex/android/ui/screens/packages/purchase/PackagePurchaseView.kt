/*
 * Declares the purchase screen's view contract on top of BaseView and ProgressView. Its Moxy
 * strategy annotations match the strategies the $$State commands use.
 */
package com.talbebex.android.ui.screens.packages.purchase

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.ui.screens.packages.purchase.result.PackagePurchaseResultLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PackagePurchaseView : BaseView, ProgressView {
    /**
     * The screen launches and the close run once under OneExecutionStateStrategy, overriding the
     * interface-level AddToEndSingleStrategy, so a reattached view does not repeat them.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTermsScreen(launcher: PackagePurchaseLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPaymentScreen(launcher: PackagePurchaseLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showConfirmationScreen(launcher: PackagePurchaseResultLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithResult(resultCode: Int)
}
