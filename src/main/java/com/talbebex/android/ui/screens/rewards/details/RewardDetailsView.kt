/*
 * Declares what the reward details screen can be told to do; each method not marked otherwise
 * keeps only its latest call, which is replayed to a reattached view.
 */
package com.talbebex.android.ui.screens.rewards.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RewardDetailsView : BaseView, ProgressView {
    fun showRewardDetails(partnerRewardDataModel: PartnerRewardDataModel)
    fun showClaimInfo(partnerRewardDataModel: PartnerRewardDataModel, currentUserProfile: UserProfileDataModel)
    fun showTitle(title: String)

    /**
     * Opening the browser runs once, so a recreated screen does not open the link again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInBrowser(redemptionUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInviteScreen()
}
