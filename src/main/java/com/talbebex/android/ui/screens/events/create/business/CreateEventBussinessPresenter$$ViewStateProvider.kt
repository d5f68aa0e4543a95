package com.talbebex.android.ui.screens.events.create.business

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider"
class `CreateEventBussinessPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns the generated state class that records commands and replays them to reattached
     * views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CreateEventBussinessView$$State`()

}
