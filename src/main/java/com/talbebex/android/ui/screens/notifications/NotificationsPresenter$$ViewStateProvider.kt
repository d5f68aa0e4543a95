/*
 * Gives Moxy a fresh NotificationsView$$State each time the notifications presenter asks for a
 * view state.
 */
package com.talbebex.android.ui.screens.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationsView$$State`()
    }

}
