/*
 * Supplies the presenter's view state: each getViewState call returns a new CreateCardView$$State.
 */
package com.talbebex.android.ui.screens.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateCardView$$State`()
}
