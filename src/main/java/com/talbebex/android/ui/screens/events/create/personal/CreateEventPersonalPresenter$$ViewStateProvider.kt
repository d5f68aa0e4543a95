/*
 * Returns a new CreateEventPersonalView$$State object as the view state Moxy keeps for this
 * presenter.
 */
package com.talbebex.android.ui.screens.events.create.personal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateEventPersonalPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateEventPersonalView$$State`()
    }
}
