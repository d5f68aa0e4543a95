/*
 * Declares the booking details view contract and how Moxy keeps each call in its view state. The
 * interface-level AddToEndSingleStrategy makes the two content methods keep only their latest call
 * for replay. The three navigation methods override it with OneExecutionStateStrategy, so a screen
 * opens once and not again after the view is recreated.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CourseBookingDetailsView : BaseView {

    fun showCourseBooking(
            course: CourseDataModel,
            courseBooking: CourseBookingDataModel,
            courseBookingRecord: CourseBookingRecordDataModel,
            providerProfile: ProviderProfileDataModel
    )

    fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel)

    /**
     * Without this override, the interface default would replay the navigation on every reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSessionsScreen(launcher: CourseEventListLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTermsScreen(launcher: ProviderCourseDetailsLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCancellationPolicyScreen(launcher: ProviderCourseDetailsLauncher)
}
