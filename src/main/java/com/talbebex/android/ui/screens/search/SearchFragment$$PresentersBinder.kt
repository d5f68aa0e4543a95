/*
 * Supplies Moxy with the presenter fields of SearchFragment: one field, named presenter, with no
 * tag, created by the fragment's own factory method and written back to the fragment once bound.
 */
package com.talbebex.android.ui.screens.search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchFragment$$PresentersBinder` : moxy.PresenterBinder<SearchFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SearchFragment>> {
        val presenterFields: MutableList<PresenterField<in SearchFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SearchFragment>(
            "presenter",
            null,
            SearchPresenter::class.java

    ) {

        override fun bind(target: SearchFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegated: SearchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }



    }

}
