/*
 * Drives the reward points screen. On creation it subscribes to the reward points stream and to
 * the current user's profile, skipping empty optionals, and pushes each emission to the view
 * state. It then sends a one-off points request. The learn-more click is forwarded straight to the
 * view.
 */
package com.talbebex.android.ui.screens.rewards.points

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class RewardPointsPresenter : BasePresenter<RewardPointsView>() {

    init {
        bindSubscribe(dataManager.observeRewardsPoints()
            .doOnNext { viewState.showRewardPoints(it) })

        bindSubscribe(dataManager.observeUserProfile(dataManager.currentLoginUserId)
            .filterOutOptional()
            .doOnNext { viewState.showUserProfile(it) })

        // Fire-and-forget request; completion and errors are ignored
        dataManager
            .requestUserRewardPoints()
            .subscribe({}, {})
    }

    fun onLearnMoreClicked() = viewState.showLearnMoreAboutPointsScreen()
}
