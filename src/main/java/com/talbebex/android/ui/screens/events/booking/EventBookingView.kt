/*
 * Defines the event booking screen's view contract on top of BaseView and ProgressView. The
 * type-level AddToEndSingleStrategy is the default for methods without their own annotation. Every
 * method declared here overrides it with OneExecutionStateStrategy, so each navigation or close
 * request reaches a view once and is then dropped. Inherited methods keep whatever strategy
 * applies to them.
 */
package com.talbebex.android.ui.screens.events.booking

import android.content.Intent
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.booking.payments.EventBookingPaymentPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.result.ResultEventBookingPreviewLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EventBookingView : BaseView, ProgressView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessBooking(launcher: ResultEventBookingPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCancellationScreen(eventData: EventDataModel, providerData: ProviderProfileDataModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationInformationScreen(launcher: EventParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationWaiverScreen(launcher: EventParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationQuestionnaireScreen(launcher: EventParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlacesScreen(launcher: EventBookingPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimeScreen(launcher: EventBookingPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentScreen(launcher: EventBookingPaymentPreviewLauncher)

    /**
     * Two overloads close the screen, one with a result code alone and one that also returns an
     * Intent. Both run only once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(result: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(result: Int, intent: Intent)
}
