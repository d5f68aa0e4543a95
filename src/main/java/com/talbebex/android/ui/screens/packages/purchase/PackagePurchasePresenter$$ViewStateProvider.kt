package com.talbebex.android.ui.screens.packages.purchase

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state used by [PackagePurchasePresenter].
 */
class `PackagePurchasePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy keeps view commands in this state and replays them when the view reattaches.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PackagePurchaseView$$State`()
}
