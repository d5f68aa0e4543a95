/*
 * Gives Moxy a new EventBookingTimeView$$State each time this presenter's view state is requested.
 */
package com.talbebex.android.ui.screens.events.booking.time

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventBookingTimePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EventBookingTimeView$$State`()
    }
}
