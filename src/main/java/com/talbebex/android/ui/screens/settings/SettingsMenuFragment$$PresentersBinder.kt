/*
 * Moxy presenter binder for SettingsMenuFragment with a single field tagged "presenter". It gets
 * the presenter from the fragment's providePresenter() and writes it back into the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.settings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsMenuFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMenuFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SettingsMenuFragment>> {
        val result = ArrayList<PresenterField<in SettingsMenuFragment>>(1)

        result.add(PresenterBinder())

        return result
    }

    inner class PresenterBinder : PresenterField<SettingsMenuFragment>("presenter", null,
            SettingsMenuPresenter::class.java) {
        override fun bind(target: SettingsMenuFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds only for a SettingsMenuPresenter, the class this field declares.
            target.presenter = presenter as SettingsMenuPresenter
        }

        override fun providePresenter(delegated: SettingsMenuFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
