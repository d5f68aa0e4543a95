/*
 * Connects CreateEventBussinessFragment to Moxy. getPresenterFields gives Moxy a single
 * PresenterField. That field asks the fragment for a new presenter through providePresenter, then
 * writes the instance Moxy hands back into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.events.create.business

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateEventBussinessFragment$$PresentersBinder` : moxy.PresenterBinder<CreateEventBussinessFragment>() {

    inner class PresenterBinder : PresenterField<CreateEventBussinessFragment>(
        "presenter",
        null,
        CreateEventBussinessPresenter::class.java) {
        override fun bind(target: CreateEventBussinessFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            target.presenter = presenter as CreateEventBussinessPresenter
        }

        override fun providePresenter(delegated: CreateEventBussinessFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CreateEventBussinessFragment>> {
        val presenters = ArrayList<PresenterField<in CreateEventBussinessFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
