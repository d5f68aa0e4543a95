/*
 * Connects InterestsPickerFragment to Moxy: its single presenter field, tagged "presenter", gets
 * its instance from the fragment's providePresenter, and bind writes the resulting presenter back
 * into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.interests_picker

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InterestsPickerFragment$$PresentersBinder` :
        moxy.PresenterBinder<InterestsPickerFragment>() {

    inner class PresenterBinder : PresenterField<InterestsPickerFragment>(
            "presenter",
            null,
            InterestsPickerPresenter::class.java
    ) {

        override fun bind(target: InterestsPickerFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter type.
            target.presenter = presenter as InterestsPickerPresenter
        }

        override fun providePresenter(delegated: InterestsPickerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in InterestsPickerFragment>> {
        return listOf(PresenterBinder())
    }
}
