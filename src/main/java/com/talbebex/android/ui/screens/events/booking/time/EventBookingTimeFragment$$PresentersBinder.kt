/*
 * Lets Moxy fill the fragment's presenter field: the single field binder asks the fragment to
 * build the presenter through providePresenter, then stores that instance back on the fragment.
 */
package com.talbebex.android.ui.screens.events.booking.time

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventBookingTimeFragment$$PresentersBinder` : moxy.PresenterBinder<EventBookingTimeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EventBookingTimeFragment>> {
        return ArrayList<PresenterField<in EventBookingTimeFragment>>(1)
                .also {
                    it.add(PresenterBinder())
                }
    }

    inner class PresenterBinder : PresenterField<EventBookingTimeFragment>(
            "presenter",
            null,
            EventBookingTimePresenter::class.java) {

        override fun bind(target: EventBookingTimeFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back an instance built by this binder's
            // providePresenter, which always creates an EventBookingTimePresenter.
            target.presenter = presenter as EventBookingTimePresenter
        }

        override fun providePresenter(delegated: EventBookingTimeFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
