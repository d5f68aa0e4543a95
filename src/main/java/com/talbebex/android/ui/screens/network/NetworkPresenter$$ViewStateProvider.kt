/*
 * Hands Moxy a new NetworkView$$State instance as the view state for NetworkPresenter.
 */
package com.talbebex.android.ui.screens.network

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NetworkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NetworkView$$State`()
    }

}
