/*
 * Gives Moxy a new CourseBookingDetailsView$$State as the view-state object for the booking
 * details presenter's view.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CourseBookingDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CourseBookingDetailsView$$State`()
    }
}
