/*
 * Gives Moxy a new CourseBookingResultView$$State on every call. That object is the buffer through
 * which the presenter's view commands reach views.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourseBookingResultPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CourseBookingResultView$$State`()
    }

}
