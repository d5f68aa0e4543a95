/*
 * Declares the course-terms screen contract: BaseView plus showCourse, which by default is
 * replayed under AddToEndSingleStrategy with only the latest call kept.
 */
package com.talbebex.android.ui.screens.courses.details.terms

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.CourseDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CourseTermsView : BaseView {
    fun showCourse(course: CourseDataModel)
}
