package com.talbebex.android.ui.screens.packages.purchase.terms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Looked up by Moxy through its class name
class `PackagePurchaseTermsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new, empty state with no queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PackagePurchaseTermsView$$State`()
}
