/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields returns a single field
 * descriptor: its providePresenter asks the fragment to build a SettingsPasswordPresenter, and its
 * bind casts the presenter it receives to that type and stores it in the fragment.
 */
package com.talbebex.android.ui.screens.settings.password

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsPasswordFragment$$PresentersBinder` :
    moxy.PresenterBinder<SettingsPasswordFragment>() {

    inner class PresenterBinder : PresenterField<SettingsPasswordFragment>("presenter", null, SettingsPasswordPresenter::class.java) {

        override fun bind(target: SettingsPasswordFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter passed in is null or of another type.
            target.presenter = presenter as SettingsPasswordPresenter
        }

        override fun providePresenter(delegated: SettingsPasswordFragment) = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in SettingsPasswordFragment>> =
        ArrayList<PresenterField<in SettingsPasswordFragment>>(1).also {
            it.add(PresenterBinder())
        }
}
