/*
 * Declares the calls the waiver presenter makes on its screen, on top of those inherited from
 * BaseView.
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for the four methods here: only the latest call of each is kept for replay,
 * matching the generated commands.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ParticipationWaiverView : BaseView {

    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)

    fun showHeader()

    fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel)

    fun showAdditionalInformation(additionalInformationTitle: String)
}
