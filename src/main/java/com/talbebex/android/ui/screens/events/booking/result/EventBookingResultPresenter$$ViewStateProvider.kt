/*
 * Supplies Moxy with a new EventBookingResultView$$State each time a view state is requested for
 * this presenter.
 */
package com.talbebex.android.ui.screens.events.booking.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventBookingResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EventBookingResultView$$State`()
}
