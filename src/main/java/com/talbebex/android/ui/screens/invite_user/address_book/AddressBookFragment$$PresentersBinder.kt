/*
 * Connects AddressBookFragment to Moxy's presenter handling. Its single PresenterField names the
 * "presenter" property and gets a new instance from the fragment's providePresenter. It then
 * stores the instance Moxy returns back into the fragment.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddressBookFragment$$PresentersBinder` : moxy.PresenterBinder<AddressBookFragment>() {

    inner class PresenterBinder : PresenterField<AddressBookFragment>(
            "presenter",
            null,
            AddressBookPresenter::class.java
    ) {
        override fun bind(target: AddressBookFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any presenter other than an
            // AddressBookPresenter.
            target.presenter = presenter as com.talbebex.android.ui.screens.invite_user.address_book.AddressBookPresenter
        }

        override fun providePresenter(delegated: AddressBookFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AddressBookFragment>> {
        val presenters = ArrayList<PresenterField<in AddressBookFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
