package com.talbebex.android.ui.screens.on_demand.purchase.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `OnDemandObjectPurchaseResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new, empty state, so recorded commands are never shared between
     * presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `OnDemandObjectPurchaseResultView$$State`()

}
