/*
 * Defines the course list view contract on top of BaseView. The interface-level AddToEndSingle
 * strategy replays the latest showCourses and showFetchingProgress calls to a re-attached view,
 * while showCourseDetails is overridden to run once.
 */
package com.talbebex.android.ui.screens.courses.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CourseListView : BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCourseDetails(providerCourseDetailsLauncher: ProviderCourseDetailsLauncher)

    fun showCourses(list: List<CourseListAdapterItem>)

    fun showFetchingProgress(show: Boolean)

}
