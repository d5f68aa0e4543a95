package com.talbebex.android.ui.screens.on_demand.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `OnDemandObjectDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies the MvpViewState that records commands for the view while none is attached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnDemandObjectDetailsView$$State`()
    }
}
