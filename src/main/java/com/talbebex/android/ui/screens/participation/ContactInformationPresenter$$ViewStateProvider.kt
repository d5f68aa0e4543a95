/*
 * Supplies Moxy with a fresh `ContactInformationView$$State` to hold this presenter's view
 * commands.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContactInformationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactInformationView$$State`()
    }
}
