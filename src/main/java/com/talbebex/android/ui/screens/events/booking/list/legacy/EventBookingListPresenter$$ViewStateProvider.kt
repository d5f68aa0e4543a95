package com.talbebex.android.ui.screens.events.booking.list.legacy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `EventBookingListPresenter$$ViewStateProvider` : ViewStateProvider(){
    /**
     * Returns a fresh state on each call. It must implement every EventBookingListView method,
     * including those from BaseView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `EventBookingListView$$State`()
}
