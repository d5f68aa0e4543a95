/*
 * Supplies Moxy with a new RewardPointsView$$State, which queues and replays this presenter's
 * calls to the view.
 */
package com.talbebex.android.ui.screens.rewards.points

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RewardPointsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `RewardPointsView$$State`()
}
