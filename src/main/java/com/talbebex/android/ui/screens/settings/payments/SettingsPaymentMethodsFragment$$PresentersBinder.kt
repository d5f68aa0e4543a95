/*
 * Connects the fragment to its presenter for Moxy: the one presenter field, tagged "presenter",
 * gets its instance from the fragment's providePresenter(), and bind() stores that instance in the
 * fragment's presenter property.
 */
package com.talbebex.android.ui.screens.settings.payments

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SettingsPaymentMethodsFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsPaymentMethodsFragment>() {

    override fun getPresenterFields() =
            mutableListOf<moxy.presenter.PresenterField<in SettingsPaymentMethodsFragment>>(PresenterBinder())
    inner class PresenterBinder : PresenterField<SettingsPaymentMethodsFragment>(
        "presenter", null, com.talbebex.android.ui.screens.settings.payments.SettingsPaymentMethodsPresenter::class.java) {
        override fun bind(target: SettingsPaymentMethodsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the delivered presenter is not a SettingsPaymentMethodsPresenter.
            target.presenter = presenter as com.talbebex.android.ui.screens.settings.payments.SettingsPaymentMethodsPresenter
        }
        override fun providePresenter(delegated: SettingsPaymentMethodsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
