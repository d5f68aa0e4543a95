package com.talbebex.android.ui.screens.participation.consent.questionnaire

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Reports the fragment's single presenter field to the Moxy binding machinery. The field is named
 * "presenter", has a null tag and has type ParticipationQuestionnairePresenter. Its presenter
 * comes from the fragment's providePresenter, which builds it from the launcher in the arguments.
 * bind then stores the resulting presenter back in the fragment.
 */
class ParticipationQuestionnaireFragmentPresentersBinder : moxy.PresenterBinder<ParticipationQuestionnaireFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ParticipationQuestionnaireFragment>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ParticipationQuestionnaireFragment>(
            "presenter", null,
            ParticipationQuestionnairePresenter::class.java
        ) {
        override fun bind(target: ParticipationQuestionnaireFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the delivered presenter was produced for this field. Any other
            // presenter type throws a ClassCastException.
            target.presenter = presenter as ParticipationQuestionnairePresenter
        }

        override fun providePresenter(delegated: ParticipationQuestionnaireFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
