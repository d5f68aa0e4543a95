/*
 * Gives Moxy the view state for this presenter, creating a new
 * ParticipationWaiverHistoryDetailView$$State on each call.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ParticipationWaiverHistoryDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ParticipationWaiverHistoryDetailView$$State`()
    }
}
