/*
 * Tells the Moxy presenter library how to supply and attach the one presenter of
 * EditProfileFragment. Its single field asks the fragment for a new presenter through
 * providePresenter(), then writes the presenter that Moxy hands back into the fragment's presenter
 * property.
 */
package com.talbebex.android.ui.screens.edit_profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EditProfileFragment$$PresentersBinder` : moxy.PresenterBinder<EditProfileFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileFragment>> {
        return ArrayList<PresenterField<in EditProfileFragment>>(1)
            .apply {
                add(PresenterBinder())
            }
    }

    inner class PresenterBinder :
        PresenterField<EditProfileFragment>(
            "presenter",
            null,
            EditProfilePresenter::class.java
        ) {

        override fun bind(target: EditProfileFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other class.
            target.presenter = presenter as EditProfilePresenter
        }

        override fun providePresenter(delegated: EditProfileFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
