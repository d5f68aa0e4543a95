/*
 * Tells Moxy how to supply the fragment's presenter: getPresenterFields returns a single field
 * descriptor tagged "presenter" for ProviderProfilePresenter, whose providePresenter hands
 * creation to the fragment and whose bind stores the result in the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.gym

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProviderProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProviderProfileFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ProviderProfileFragment>> =
        mutableListOf(PresenterBinder())

    class PresenterBinder : PresenterField<ProviderProfileFragment>("presenter", null, ProviderProfilePresenter::class.java) {

        override fun bind(target: ProviderProfileFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProviderProfilePresenter
        }

        override fun providePresenter(delegated: ProviderProfileFragment): MvpPresenter<*> = delegated.providePresenter()

    }

}
