/*
 * Supplies Moxy with a new `CourseBookingView$$State` each time a view state for the booking
 * presenter is requested.
 */
package com.talbebex.android.ui.screens.courses.booking

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourseBookingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CourseBookingView$$State`()
    }
}
