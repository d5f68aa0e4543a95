/*
 * Tells Moxy that ProviderListFragment has one presenter field, "presenter", with a null tag and
 * type ProviderListPresenter. Moxy creates the instance by calling the fragment's providePresenter
 * and writes it back into the fragment through bind.
 */
package com.talbebex.android.ui.screens.providers.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ProviderListFragmentPresentersBinder : moxy.PresenterBinder<ProviderListFragment>() {
    inner class PresenterBinder : PresenterField<ProviderListFragment>(
            "presenter",
            null,
            ProviderListPresenter::class.java
    ) {

        override fun bind(target: ProviderListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProviderListPresenter
        }

        override fun providePresenter(delegated: ProviderListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ProviderListFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenters = ArrayList<PresenterField<in ProviderListFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
