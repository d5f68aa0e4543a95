/*
 * Gives Moxy a fresh CourseBookingListView$$State for each CourseBookingListPresenter, so view
 * commands are queued and replayed through that state.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CourseBookingListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CourseBookingListView$$State`()
}
