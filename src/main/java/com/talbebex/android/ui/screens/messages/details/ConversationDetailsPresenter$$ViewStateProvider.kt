/*
 * Supplies a new ConversationDetailsView$$State as the view state Moxy uses for this presenter's
 * views.
 */
package com.talbebex.android.ui.screens.messages.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConversationDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ConversationDetailsView$$State`()
    }
}
