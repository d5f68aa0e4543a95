/*
 * Declares what the course details presenter can ask its screen to do, on top of the methods
 * BaseView adds. The interface default AddToEndSingleStrategy makes content updates replay to a
 * re-attached view, while each navigation method overrides it so its screen opens only once.
 */
package com.talbebex.android.ui.screens.courses.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import com.talbebex.android.ui.screens.on_demand.list.CourseOnDemandObjectsLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies to each method below that carries no annotation of its own: showCourse and
 * showOnDemandObjects.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CourseDetailsView : BaseView {
  fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel)

  /**
   * true means both the feature flag is on and at least one on-demand object exists.
   */
  fun showOnDemandObjects(show: Boolean)

  /**
   * Executed once and then dropped, so recreating the view will not open the sessions screen a
   * second time.
   */
  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showSessionsScreen(launcher: CourseEventListLauncher)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showOnDemandObjectsScreen(launcher: CourseOnDemandObjectsLauncher)

  /**
   * Terms and cancellation policy both take the details launcher itself, not a launcher built for
   * a separate screen.
   */
  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showTermsScreen(launcher: ProviderCourseDetailsLauncher)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showCancellationPolicyScreen(launcher: ProviderCourseDetailsLauncher)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showBookingScreen(launcher: CourseBookingLauncher)
}
