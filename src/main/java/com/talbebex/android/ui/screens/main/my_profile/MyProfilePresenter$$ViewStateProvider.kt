/*
 * Supplies Moxy with a new MyProfileView$$State on every request for this presenter's view state.
 */
package com.talbebex.android.ui.screens.main.my_profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyProfileView$$State`()
    }
}
