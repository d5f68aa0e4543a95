package com.talbebex.android.ui.screens.participation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name
class `ParticipationInformationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object that records view commands so they can be replayed to
     * the fragment.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ParticipationInformationView$$State`()
    }
}
