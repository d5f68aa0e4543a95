/*
 * Drives the reward details screen from an id and a title. It shows the title at once, then
 * combines the user's reward and profile streams so that each fresh pair updates the details, the
 * claim section and the cached reward model. The click handlers use that cache for the redemption
 * link, send a claim request behind a progress indicator, or open the invite screen.
 */
package com.talbebex.android.ui.screens.rewards.details

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

@InjectViewState
class RewardDetailsPresenter(
        val previewLauncher: RewardDetailsPreviewLauncher
) : BasePresenter<RewardDetailsView>() {

    /**
     * Holds the last reward seen by the combiner; it stays null until both streams have emitted,
     * and until then onUseItNowClicked does nothing.
     */
    var currentPartnerRewardDataModel: PartnerRewardDataModel? = null

    init {
        viewState.showTitle(previewLauncher.title)
        // combineLatest waits until each stream has emitted once, then reruns the combiner on any
        // later emission from either; the Boolean result is unused, because the work happens as
        // side effects.
        bindSubscribe(Observable.combineLatest(
                dataManager.observeUserReward(previewLauncher.id).filterOutOptional(),
                dataManager.observeUserProfile(dataManager.getCurrentLoginUserId()).filterOutOptional(),
                BiFunction<PartnerRewardDataModel, UserProfileDataModel, Boolean> { rewards, user ->
                    currentPartnerRewardDataModel = rewards
                    viewState.showRewardDetails(rewards)
                    viewState.showClaimInfo(rewards, user)
                    true
                }
        ))
    }

    fun onClaimRewarcdClicked() {
        if (!checkInternetConnections()) {
            return
        }
        // The spinner is turned off in doFinally, which runs on success, on error and on disposal,
        // so a failed claim still hides it.
        viewState.showProgress(true)
        bindSubscribe(dataManager.claimReward(previewLauncher.id)
                .doFinally { viewState.showProgress(false) }
        )
    }

    fun onUseItNowClicked() {
        currentPartnerRewardDataModel?.let {
            viewState.showInBrowser(it.redemptionUrl)
        }
    }

    fun onInviteClicked() {
        viewState.showInviteScreen()
    }
}
