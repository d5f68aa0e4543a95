/*
 * Tells Moxy how to give TextValuePickerFragment its presenter. One field binding, named
 * "presenter", builds the presenter through the fragment's own providePresenter and writes the
 * result into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

// Generated code


class `TextValuePickerFragment$$PresentersBinder` : moxy.PresenterBinder<TextValuePickerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TextValuePickerFragment>> {
        val presenterBinders: MutableList<PresenterField<in TextValuePickerFragment>> =
            ArrayList<PresenterField<in TextValuePickerFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<TextValuePickerFragment>("presenter", null, TextValuePickerPresenter::class.java) {
        override fun bind(target: TextValuePickerFragment, presenter: MvpPresenter<*>) {
            // providePresenter below returns a TextValuePickerPresenter, and that is the object
            // that reaches this cast.
            target.presenter = presenter as TextValuePickerPresenter
        }

        override fun providePresenter(delegated: TextValuePickerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
