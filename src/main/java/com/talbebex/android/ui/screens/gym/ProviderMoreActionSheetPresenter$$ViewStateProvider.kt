/*
 * Gives Moxy a new ProviderMoreActionSheetView$$State on each call as the view state of the
 * sheet's presenter.
 */
package com.talbebex.android.ui.screens.gym

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProviderMoreActionSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProviderMoreActionSheetView$$State`()
}
