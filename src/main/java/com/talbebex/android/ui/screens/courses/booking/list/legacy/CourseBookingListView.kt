/*
 * Declares the booking list screen's view contract. By the interface-level annotation, methods
 * replay only their latest call after reattach, while showCourseBookingDetails is delivered just
 * once.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.courses.booking.details.UserCourseBookingDetailsLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CourseBookingListView : BaseView {

    /**
     * Overrides the default so a details navigation is not repeated when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCourseBookingDetails(userCourseBookingDetailsLauncher: UserCourseBookingDetailsLauncher)

    fun showViewType(viewType: CourseBookingListPresenter.ViewType)

    fun showCourseBookings(list: List<CourseBookingListAdapterItem>)

    fun showFetchingProgress(show: Boolean)
}
