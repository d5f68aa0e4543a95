/*
 * Supplies the moxy view state for BookingPaymentsPresenter as a new BookingPaymentsView$$State
 * instance.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class BookingPaymentsPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BookingPaymentsView$$State`()
    }
}
