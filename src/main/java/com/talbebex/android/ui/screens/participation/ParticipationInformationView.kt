/*
 * Declares the participation screen's view contract, whose strategy annotations decide how each
 * call is queued and replayed by the view state.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Interface-level default: methods without their own annotation keep only their latest call per
 * method in the replay queue.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipationInformationView : BaseView, ProgressView {

    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
    fun showParticipationWaiver(visible: Boolean)
    fun showParticipationQuestionnaire(visible: Boolean)
    /**
     * The navigation methods override the default so each call runs once and is not repeated when
     * a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContactInformationScreen(participationInformationLauncher: ParticipationInformationLauncher)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationWaiverScreen(participationInformationLauncher: ParticipationInformationLauncher)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationQuestionnaireScreen(participationInformationLauncher: ParticipationInformationLauncher)

}
