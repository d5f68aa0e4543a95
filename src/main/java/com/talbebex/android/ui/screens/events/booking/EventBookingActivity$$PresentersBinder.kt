/*
 * Binds EventBookingPresenter into EventBookingActivity for Moxy. The single field, tagged
 * "presenter", is created by calling the activity's providePresenter and is then written back into
 * its presenter property.
 */
package com.talbebex.android.ui.screens.events.booking

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventBookingActivity$$PresentersBinder` : moxy.PresenterBinder<EventBookingActivity>() {
    inner class PresenterBinder : PresenterField<EventBookingActivity>(
        "presenter",
        null,
        EventBookingPresenter::class.java
    ) {
        /**
         * The cast assumes the presenter Moxy passes in is the one made by providePresenter below.
         */
        override fun bind(target: EventBookingActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EventBookingPresenter
        }

        override fun providePresenter(delegated: EventBookingActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    public override fun getPresenterFields(): MutableList<PresenterField<in EventBookingActivity>> {
        val presenters =
            ArrayList<PresenterField<in EventBookingActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
