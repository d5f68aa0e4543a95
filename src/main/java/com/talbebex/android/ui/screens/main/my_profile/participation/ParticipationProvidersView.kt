/*
 * Declares the calls a presenter can make on the participation providers screen: a provider
 * profile list plus a one-time jump to the participation information screen, on top of the base
 * and progress calls. Its own methods default to AddToEndSingleStrategy unless a method overrides
 * it.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipationProvidersView: BaseView, ProgressView {
    fun showProviderProfiles(providerProfiles: List<ProviderProfileDataModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParticipationInformationScreen(participationInformationLauncher: ParticipationInformationLauncher)
}
