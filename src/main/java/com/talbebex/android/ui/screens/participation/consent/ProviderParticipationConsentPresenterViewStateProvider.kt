/*
 * Gives Moxy a fresh generated view state for the presenter, which replays commands to the
 * attached view.
 */
package com.talbebex.android.ui.screens.participation.consent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class ProviderParticipationConsentPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProviderParticipationConsentView$$State`()
    }
}
