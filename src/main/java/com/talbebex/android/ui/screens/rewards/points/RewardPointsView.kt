/*
 * Defines the reward points screen's view contract on top of BaseView. Its calls default to
 * AddToEndSingleStrategy, so the latest points and profile are replayed to a re-created view,
 * while the learn-more navigation runs only once.
 */
package com.talbebex.android.ui.screens.rewards.points

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.RewardPointDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RewardPointsView : BaseView {

    fun showRewardPoints(rewardPoints: MutableList<RewardPointDataModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLearnMoreAboutPointsScreen()

    fun showUserProfile(user: UserProfileDataModel)
}
