package com.talbebex.android.ui.screens.participation.consent.questionnaire

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
open class `ParticipationQuestionnairePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy's view state records view commands and replays them to reattached views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ParticipationQuestionnaireView$$State`()
}
