/*
 * Gives Moxy a new ProMenuView$$State to use as the view state for ProMenuPresenter.
 */
package com.talbebex.android.ui.screens.feed.pro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProMenuView$$State`()
    }
}
