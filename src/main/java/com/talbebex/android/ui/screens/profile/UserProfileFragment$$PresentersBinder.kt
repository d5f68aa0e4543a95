/*
 * Tells Moxy how to create and attach the presenter of UserProfileFragment. Its only field binder
 * asks the fragment to build a UserProfilePresenter, then writes the result back into the
 * fragment's presenter property.
 */
package com.talbebex.android.ui.screens.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UserProfileFragment$$PresentersBinder` : moxy.PresenterBinder<UserProfileFragment>() {

    inner class PresenterBinder : PresenterField<UserProfileFragment>(
        "presenter",
        null,
        UserProfilePresenter::class.java
    ) {

        override fun bind(target: UserProfileFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as UserProfilePresenter
        }

        override fun providePresenter(delegated: UserProfileFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UserProfileFragment>> {
        val fields = ArrayList<PresenterField<in UserProfileFragment>>(1)

        fields.add(PresenterBinder())

        return fields
    }
}
