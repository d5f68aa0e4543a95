/*
 * Supplies Moxy with a fresh view state object for ParticipationInformationView each time
 * getViewState is called.
 */
package com.talbebex.android.ui.screens.participation.consent.information

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ParticipationInformationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ParticipationInformationView$$State`()
}
