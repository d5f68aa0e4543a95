/*
 * Declares the calls the rewards list presenter makes on its screen. Moxy strategy annotations
 * decide which calls are kept for replay to a reattached view and which run only once.
 */
package com.talbebex.android.ui.screens.rewards.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.rewards.details.RewardDetailsPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each method without its own annotation keeps only its latest call, which is replayed when a view
 * attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RewardsFragmentView : BaseView, ProgressView {

    fun showUserProfile(userProfileDataModel: UserProfileDataModel)

    fun showCountryPicker(show: Boolean, countries: List<CountryDataModel> = emptyList())

    fun showFilters(show: Boolean)

    fun showRewards(partnerRewards: List<PartnerRewardDataModel>)

    fun showNoRewardsMessage(show: Boolean)

    fun showAvailableTab(showAvailable: Boolean)

    /**
     * Opening points or details is one-shot, so a view that reattaches does not open them again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMyRewardPointsScreen()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRewardDetails(rewardDetailsPreviewLauncher: RewardDetailsPreviewLauncher)

}
