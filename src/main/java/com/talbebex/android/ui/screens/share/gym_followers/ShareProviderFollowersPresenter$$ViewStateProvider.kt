/*
 * Supplies Moxy with a new ShareProviderFollowersView$$State, which queues and replays the
 * presenter's view commands.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareProviderFollowersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShareProviderFollowersView$$State`()

}
