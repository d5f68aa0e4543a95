/*
 * Declares the view contract for the course cancellation policy screen, adding showCourse to the
 * calls inherited from BaseView.
 */
package com.talbebex.android.ui.screens.courses.details.cancellation_policy

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.CourseDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own strategy use AddToEndSingleStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CourseCancellationPolicyView : BaseView {

    // ######################################
    // ## Monitoring                       ##
    // ######################################

    fun showCourse(course: CourseDataModel)
}
