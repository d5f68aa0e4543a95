/*
 * Tells Moxy that the fragment has one presenter field, named presenter. Its bind assigns the
 * presenter instance to the fragment, and its providePresenter delegates to the fragment's own
 * factory method.
 */
package com.talbebex.android.ui.screens.participation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ContactInformationFragmentPresentersBinder : moxy.PresenterBinder<ContactInformationFragment>() {

    inner class PresenterBinder : PresenterField<ContactInformationFragment>(
            "presenter", null, ContactInformationPresenter::class.java
    ) {

        override fun bind(target: ContactInformationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ContactInformationPresenter
        }

        override fun providePresenter(delegated: ContactInformationFragment)
                = delegated.providePresenter()
    }

    override fun getPresenterFields() = listOf(PresenterBinder())

}
