/*
 * Connects Moxy to CountryPickerFragment through one presenter field named presenter, with a null
 * tag. Moxy gets the instance from the fragment's providePresenter, and bind stores it in the
 * fragment's presenter property, cast to CountryPickerPresenter.
 */
package com.talbebex.android.ui.screens.country

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CountryPickerFragment$$PresentersBinder` : moxy.PresenterBinder<CountryPickerFragment>() {
    inner class PresenterBinder : PresenterField<CountryPickerFragment>(
            "presenter",
            null,
            CountryPickerPresenter::class.java
    ) {
        override fun bind(target: CountryPickerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CountryPickerPresenter
        }

        override fun providePresenter(delegated: CountryPickerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CountryPickerFragment>> = ArrayList<PresenterField<in CountryPickerFragment>>(1).apply {
        add(PresenterBinder())
    }
}
