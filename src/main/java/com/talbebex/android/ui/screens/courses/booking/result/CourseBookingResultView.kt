/*
 * Declares what the presenter can ask of the booking-result screen. Its annotations tell Moxy's
 * view state how to keep each call: state-like calls are replayed to re-attached views, and
 * navigation calls run once.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import android.content.Intent
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default covers every method here without its own annotation: showCourse,
 * showSponsoredPromotionView and showCalendarSyncBtn.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CourseBookingResultView : BaseView {

    fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel)

    fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel)

    /**
     * The presenter passes true only while calendar sync is not enabled.
     */
    fun showCalendarSyncBtn(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPushSettingsScreen(intent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCalendarSettingsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromotionLegalInfo(legalInfo: String)

    /**
     * Like the other navigation calls, this intent reaches a view once and is not replayed on
     * re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToPromotionUrl(intent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()

}
