/*
 * Supplies this screen's command-recording view state, a new `ConversationsView$$State` for each
 * getViewState call.
 */
package com.talbebex.android.ui.screens.messages.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConversationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConversationsView$$State`()
}
