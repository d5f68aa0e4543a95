/*
 * Tells Moxy which field of SettingsPrivacyAboutFragment holds a presenter and how to fill it:
 * Moxy asks the single PresenterField for a presenter through providePresenter, then writes it
 * into the fragment through bind.
 */
package com.talbebex.android.ui.screens.settings.privacy.about

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsPrivacyAboutFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsPrivacyAboutFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsPrivacyAboutFragment>> =
        ArrayList<PresenterField<in SettingsPrivacyAboutFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<SettingsPrivacyAboutFragment>(
        "presenter",
        null,
        SettingsPrivacyAboutPresenter::class.java
    ) {

        override fun bind(target: SettingsPrivacyAboutFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as SettingsPrivacyAboutPresenter
        }

        override fun providePresenter(delegated: SettingsPrivacyAboutFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
