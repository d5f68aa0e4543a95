/*
 * Lets Moxy attach the fragment's presenter. Its single PresenterField, named after the fragment's
 * presenter property, asks the fragment's providePresenter for a new instance. It then writes the
 * bound presenter back into that lateinit field.
 */
package com.talbebex.android.ui.screens.location_picker

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Baked by Moxy' code generator
class PlacePickerFragmentPresentersBinder : moxy.PresenterBinder<PlacePickerFragment>() {
    inner class PresenterBinder : PresenterField<PlacePickerFragment>("presenter", null, PlacePickerPresenter::class.java) {
        override fun bind(target: PlacePickerFragment, presenter: MvpPresenter<*>) {
            // The cast matches the PlacePickerPresenter class declared for this field.
            target.presenter = presenter as PlacePickerPresenter
        }

        override fun providePresenter(delegated: PlacePickerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PlacePickerFragment>> {
        val result = ArrayList<PresenterField<in PlacePickerFragment>>(1)
        result.add(PresenterBinder())
        return result
    }
}
