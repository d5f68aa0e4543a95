/*
 * Hands Moxy a fresh ParticipationWaiverView$$State whenever it asks for the view state of
 * ParticipationWaiverPresenter.
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Provides the {@code ParticipationWaiverView$$State} to mvp
 */
class `ParticipationWaiverPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `ParticipationWaiverView$$State`()
}
