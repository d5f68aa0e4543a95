/*
 * Supplies the view state that the Moxy presenter of this package keeps between view attachments.
 */
package com.talbebex.android.ui.screens.events.manage

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventManageAttandancePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EventManageAttandanceView$$State`()
    }
}
