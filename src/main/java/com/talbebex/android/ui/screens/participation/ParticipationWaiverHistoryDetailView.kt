/*
 * Declares the view contract the presenter drives for the participation waiver history detail
 * screen, and the state class above implements it to queue and replay each call.
 */
package com.talbebex.android.ui.screens.participation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.util.Calendar

/**
 * Sets the default Moxy strategy, so the three methods declared here keep only their latest call
 * for replay to a reattached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ParticipationWaiverHistoryDetailView : BaseView, ProgressView {
    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
    fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel)
    fun showParticipationWaiverAcceptedDate(acceptedDate: Calendar)
}
