/*
 * Tells Moxy how to supply and attach the InterestsFragment presenter: its one field binder asks
 * the fragment to create the presenter, then writes that instance back into the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InterestsFragment$$PresentersBinder` : moxy.PresenterBinder<InterestsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in InterestsFragment>> {
        val presenterFields = ArrayList<PresenterField<in InterestsFragment>>(1)
        presenterFields.add(PresenterBinder())

        return presenterFields
    }

    inner class PresenterBinder : PresenterField<InterestsFragment>("presenter", null, InterestsPresenter::class.java) {

        override fun bind(target: InterestsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for InterestsPresenter and
            // providePresenter returns one.
            target.presenter = presenter as InterestsPresenter
        }

        override fun providePresenter(delegated: InterestsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }


}
