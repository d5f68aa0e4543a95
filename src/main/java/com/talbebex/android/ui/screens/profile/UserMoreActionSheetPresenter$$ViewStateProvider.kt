/*
 * Supplies the view state Moxy uses for UserMoreActionSheetPresenter, a new
 * UserMoreActionSheetView$$State on each call.
 */
package com.talbebex.android.ui.screens.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserMoreActionSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserMoreActionSheetView$$State`()
    }
}
