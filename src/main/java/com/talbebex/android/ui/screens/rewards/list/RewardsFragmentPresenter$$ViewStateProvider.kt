/*
 * Supplies Moxy with a new RewardsFragmentView$$State object as the view state for
 * RewardsFragmentPresenter.
 */
package com.talbebex.android.ui.screens.rewards.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RewardsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RewardsFragmentView$$State`()
}
