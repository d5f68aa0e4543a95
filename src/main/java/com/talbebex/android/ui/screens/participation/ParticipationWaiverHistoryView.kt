/*
 * Declares the view contract for participation waiver history, adding provider, history list and
 * detail-screen calls to those inherited from BaseView and ProgressView.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverConsentModel
import com.talbebex.android.ui.screens.participation.waiver.history.detail.ParticipationWaiverHistoryDetailLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Makes AddToEndSingleStrategy the default for the methods declared here, so the latest provider
 * and history are replayed to a view that re-attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipationWaiverHistoryView : BaseView, ProgressView {
    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
    fun showParticipationWaiverHistory(participationWaiverConsentItems: List<ParticipationWaiverConsentModel>)
    /**
     * Overrides that default so the detail screen opens once, not on every re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationWaiverHistoryDetailScreen(participationWaiverHistoryDetailLauncher: ParticipationWaiverHistoryDetailLauncher)
}
