/*
 * Creates the Moxy view state for NewsFeedPresenter, returning a new NewsFeedView$$State each time
 * it is asked.
 */
package com.talbebex.android.ui.screens.feed.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NewsFeedPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsFeedView$$State`()
    }
}
