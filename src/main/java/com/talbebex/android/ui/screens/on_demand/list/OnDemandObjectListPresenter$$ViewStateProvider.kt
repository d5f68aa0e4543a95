/*
 * Creates a fresh OnDemandObjectListView$$State each time the presenter's view state is requested.
 */
package com.talbebex.android.ui.screens.on_demand.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnDemandObjectListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnDemandObjectListView$$State`()
    }
}
