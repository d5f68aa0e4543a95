package com.talbebex.android.ui.screens.packages.purchase.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `PackagePurchaseResultPresenter$$ViewStateProvider`: ViewStateProvider() {

    /**
     * Each call returns a fresh state object that holds no commands yet.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PackagePurchaseResultView$$State`()
}
