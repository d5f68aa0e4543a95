/*
 * Gives Moxy the EventBookingView$$State instance that holds view commands for
 * EventBookingPresenter.
 */
package com.talbebex.android.ui.screens.events.booking

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class EventBookingPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = `EventBookingView$$State`()
}
