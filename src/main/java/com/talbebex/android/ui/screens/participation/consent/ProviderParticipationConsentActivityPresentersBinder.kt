/*
 * Tells Moxy how to create and attach this activity's one presenter. getPresenterFields returns a
 * single descriptor for the "presenter" property. Its providePresenter delegates to the activity's
 * factory method, and bind stores the resulting instance back in the activity.
 */
package com.talbebex.android.ui.screens.participation.consent

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ProviderParticipationConsentActivityPresentersBinder : moxy.PresenterBinder<ProviderParticipationConsentActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProviderParticipationConsentActivity>> {
        val presenters = mutableListOf<PresenterField<in ProviderParticipationConsentActivity>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ProviderParticipationConsentActivity>(
        "presenter",
        null,
        ProviderParticipationConsentPresenter::class.java) {
        override fun bind(delegated: ProviderParticipationConsentActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the activity's providePresenter always returns this presenter
            // type.
            delegated.presenter = presenter as ProviderParticipationConsentPresenter
        }

        override fun providePresenter(delegated: ProviderParticipationConsentActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
