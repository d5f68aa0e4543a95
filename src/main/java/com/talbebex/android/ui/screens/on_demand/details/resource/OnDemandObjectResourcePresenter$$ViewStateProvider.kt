/*
 * Gives Moxy a new, empty OnDemandObjectResourceView$$State each time it asks for the presenter's
 * view state.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnDemandObjectResourcePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState: `OnDemandObjectResourceView$$State` = `OnDemandObjectResourceView$$State`()
        return viewState
    }
}
