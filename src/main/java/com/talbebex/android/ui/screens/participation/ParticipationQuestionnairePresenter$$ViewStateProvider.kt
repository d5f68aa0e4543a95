package com.talbebex.android.ui.screens.participation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
open class `ParticipationQuestionnairePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new generated state, which queues and replays view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ParticipationQuestionnaireView$$State`()
    }
}
