/*
 * Supplies the presenter with a fresh RewardDetailsView$$State that queues and replays its view
 * commands.
 */
package com.talbebex.android.ui.screens.rewards.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RewardDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RewardDetailsView$$State`()
}
