/*
 * Gives Moxy a fresh ShareActionSheetView$$State whenever the share presenter needs a view state.
 */
package com.talbebex.android.ui.screens.share

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareActionSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShareActionSheetView$$State`()

}
