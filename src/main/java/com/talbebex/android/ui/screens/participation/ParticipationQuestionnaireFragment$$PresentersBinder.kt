/*
 * Tells Moxy how to create and attach the fragment's one presenter. getPresenterFields returns a
 * single field binder. Its providePresenter asks the fragment to build the presenter, and its bind
 * writes the result into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this class up by name
class `ParticipationQuestionnaireFragment$$PresentersBinder` : moxy.PresenterBinder<ParticipationQuestionnaireFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ParticipationQuestionnaireFragment>> =
        arrayListOf<PresenterField<in ParticipationQuestionnaireFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<ParticipationQuestionnaireFragment>(
            "presenter",
            null,
            ParticipationQuestionnairePresenter::class.java
    ) {
        // The cast throws ClassCastException if Moxy passes a presenter of any other class.
        override fun bind(target: ParticipationQuestionnaireFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ParticipationQuestionnairePresenter
        }

        override fun providePresenter(delegated: ParticipationQuestionnaireFragment): MvpPresenter<*>
                = delegated.providePresenter()

    }
}
