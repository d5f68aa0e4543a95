/*
 * Declares what the consent presenter can ask of its screen: the three participation steps,
 * closing with a result, plus the popup, keyboard and progress calls inherited from the base
 * views.
 */
package com.talbebex.android.ui.screens.participation.consent

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default strategy for methods without their own annotation. Every method declared
 * below overrides it with the one-shot strategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProviderParticipationConsentView : BaseView, ProgressView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationInformationScreen(launcher: ProviderParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationWaiverScreen(launcher: ProviderParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationQuestionnaireScreen(launcher: ProviderParticipationConsentLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(result: Int)
}
