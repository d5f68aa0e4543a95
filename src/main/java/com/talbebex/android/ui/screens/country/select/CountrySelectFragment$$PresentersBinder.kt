/*
 * Tells Moxy that the fragment has one presenter field, named "presenter", of type
 * CountrySelectPresenter. Moxy obtains the instance through the fragment's providePresenter and
 * then assigns it back to that field.
 */
package com.talbebex.android.ui.screens.country.select

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CountrySelectFragment$$PresentersBinder` : moxy.PresenterBinder<CountrySelectFragment>() {

    inner class PresenterBinder : PresenterField<CountrySelectFragment>("presenter", null, CountrySelectPresenter::class.java) {

        override fun bind(target: CountrySelectFragment, presenter: MvpPresenter<*>?) {
            // This cast succeeds only for the CountrySelectPresenter instance created by
            // providePresenter.
            target.presenter = presenter as CountrySelectPresenter
        }

        override fun providePresenter(delegated: CountrySelectFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<in CountrySelectFragment>> {
        val presenters = ArrayList<PresenterField<in CountrySelectFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
