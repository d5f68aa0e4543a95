/*
 * Supplies the presenter's view state: each getViewState call returns a new EventListView$$State
 * that records commands for EventListView.
 */
package com.talbebex.android.ui.screens.events.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EventListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EventListView$$State`()
}
