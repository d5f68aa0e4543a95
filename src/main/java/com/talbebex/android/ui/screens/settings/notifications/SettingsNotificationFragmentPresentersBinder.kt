/*
 * Moxy binder that declares one presenter field named presenter for SettingsNotificationFragment.
 * Moxy calls providePresenter to get the instance from the fragment's own factory. It then calls
 * bind to write that instance into the fragment's presenter field, casting it to
 * SettingsNotificationsPresenter.
 */
package com.talbebex.android.ui.screens.settings.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class SettingsNotificationFragmentPresentersBinder : moxy.PresenterBinder<SettingsNotificationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsNotificationFragment>> {
        val presenters = mutableListOf<PresenterField<in SettingsNotificationFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SettingsNotificationFragment>("presenter", null, SettingsNotificationsPresenter::class.java) {

        override fun bind(delegated: SettingsNotificationFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SettingsNotificationsPresenter
        }

        override fun providePresenter(delegated: SettingsNotificationFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
