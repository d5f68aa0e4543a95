/*
 * Tells Moxy that EventDetailsFragment holds one presenter, in its presenter field, of type
 * EventDetailsPresenter and with no tag. Moxy gets the instance from the fragment's
 * providePresenter and then calls bind to store it back on the fragment.
 */
package com.talbebex.android.ui.screens.events.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventDetailsFragment$$PresentersBinder`() : moxy.PresenterBinder<EventDetailsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in EventDetailsFragment>> {
        val presenters = ArrayList<PresenterField<in EventDetailsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<EventDetailsFragment>("presenter", null, EventDetailsPresenter::class.java) {
        public override fun bind(target: EventDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any other presenter type.
            target.presenter = presenter as EventDetailsPresenter
        }

        public override fun providePresenter(delegated: EventDetailsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
