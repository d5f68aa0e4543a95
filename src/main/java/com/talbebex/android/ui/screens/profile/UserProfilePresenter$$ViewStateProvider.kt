/*
 * Supplies Moxy with a new UserProfileView state object whenever this presenter's view state is
 * requested.
 */
package com.talbebex.android.ui.screens.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserProfileView$$State`()
    }
}
