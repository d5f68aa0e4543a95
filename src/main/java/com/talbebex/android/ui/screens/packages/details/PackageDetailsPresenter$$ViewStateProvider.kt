package com.talbebex.android.ui.screens.packages.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
class `PackageDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view-state class that records commands for PackageDetailsView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PackageDetailsView$$State`()
}
