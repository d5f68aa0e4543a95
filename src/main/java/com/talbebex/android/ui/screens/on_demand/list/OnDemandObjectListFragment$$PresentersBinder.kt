/*
 * Tells Moxy how to create and attach the fragment's presenter. getPresenterFields returns a
 * single field named "presenter", which builds the instance through the fragment's
 * providePresenter() and then hands it back to the fragment.
 */
package com.talbebex.android.ui.screens.on_demand.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnDemandObjectListFragment$$PresentersBinder` : moxy.PresenterBinder<OnDemandObjectListFragment>() {
    inner class PresenterBinder : PresenterField<OnDemandObjectListFragment>("presenter", null, OnDemandObjectListPresenter::class.java) {
        override fun bind(target: OnDemandObjectListFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy supplies any other presenter
            // type.
            target.presenter = presenter as OnDemandObjectListPresenter
        }

        override fun providePresenter(delegated: OnDemandObjectListFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in OnDemandObjectListFragment>> {
        // Capacity 1 matches the single presenter field this fragment declares.
        val presenters: MutableList<PresenterField<in OnDemandObjectListFragment>> = java.util.ArrayList<PresenterField<in OnDemandObjectListFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
