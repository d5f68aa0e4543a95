/*
 * Supplies Moxy with a new `ParticipationWaiverHistoryView$$State`, the view state through which
 * presenter commands reach the view.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class ParticipationWaiverHistoryPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ParticipationWaiverHistoryView$$State`()
}
