/*
 * Registers one presenter field with Moxy for the details fragment. Moxy obtains the presenter
 * through providePresenter, which defers to the fragment's own factory method, and then hands it
 * to bind, which stores it in the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.on_demand.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnDemandObjectDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<OnDemandObjectDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OnDemandObjectDetailsFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<OnDemandObjectDetailsFragment>(
        "presenter",
        null,
        OnDemandObjectDetailsPresenter::class.java
    ) {
        override fun bind(target: OnDemandObjectDetailsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy ever supplies a presenter of
            // another class for this field.
            target.presenter = presenter as OnDemandObjectDetailsPresenter
        }

        override fun providePresenter(delegated: OnDemandObjectDetailsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
