/*
 * Declares what the participation waiver screen can be told to show, on top of the base and
 * progress view contracts it extends. The annotation on the interface makes each method here
 * default to AddToEndSingleStrategy, so the last call of each method is replayed to a recreated
 * view.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import java.util.Calendar
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipationWaiverView : BaseView, ProgressView {

    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
    fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel)
    fun showParticipationWaiverAcceptedDate(acceptedDate: Calendar)
    fun showParticipationWaiverHistory(participationWaiverModel: ParticipationWaiverModel)
    fun showAdditionalInformation(title: String, info: String?)
    fun showAgreeButton(visible: Boolean)

    /**
     * Overrides the default so that opening the history screen happens once and is not replayed
     * after the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showParticipationWaiverHistoryScreen(
        participationInformationLauncher: ParticipationInformationLauncher
    )
}
