/*
 * Declares the screen-opening calls the course booking screen accepts beyond those inherited from
 * BaseView and ProgressView. Its StateStrategyType annotations tell Moxy how to queue each call
 * for views that detach and reattach.
 */
package com.talbebex.android.ui.screens.courses.booking

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentLauncher
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultLauncher
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * An interface-wide default of AddToEndSingleStrategy; every method declared below sets its own
 * strategy, so it does not apply to them.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CourseBookingView : BaseView, ProgressView {

    /**
     * Navigation runs once and is not repeated on reattach, which the generated state mirrors in
     * its command classes.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationInformationScreen(launcher: CourseParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationWaiverScreen(launcher: CourseParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationQuestionnaireScreen(launcher: CourseParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCancellationScreen(launcher: CourseBookingLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentScreen(launcher: CourseBookingPaymentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmationScreen(launcher: CourseBookingResultLauncher)

}
