/*
 * Supplies Moxy with a new `FeedItemDetailsView$$State` on each call, as the view state for
 * FeedItemDetailsPresenter.
 */
package com.talbebex.android.ui.screens.feed.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedItemDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedItemDetailsView$$State`()
    }
}
