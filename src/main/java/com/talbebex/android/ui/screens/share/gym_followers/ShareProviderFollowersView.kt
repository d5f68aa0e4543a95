/*
 * Declares the calls the view accepts for showing a provider, the current user and an event, and
 * for closing after success; by default Moxy keeps only the latest call to each method and replays
 * it to a view that attaches later.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ShareProviderFollowersView : BaseView, ProgressView {

    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
    fun showUser(userProfileDataModel: UserProfileDataModel)
    fun showEvent(eventDataModel: EventDataModel)

    /**
     * Overrides the interface default, so a successful close is delivered once and then dropped
     * from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
