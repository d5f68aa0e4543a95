/*
 * Lets Moxy fill the fragment's presenter: it exposes one PresenterField, which creates the
 * presenter through the fragment's own providePresenter and then writes it into the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventBookingListFragment$$PresentersBinder` : moxy.PresenterBinder<EventBookingListFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in EventBookingListFragment>>(PresenterBinder())

    /**
     * The field is registered under the tag "presenter" for the EventBookingListPresenter class,
     * with null passed as its second argument.
     */
    inner class PresenterBinder :
            PresenterField<EventBookingListFragment>("presenter", null, EventBookingListPresenter::class.java) {

        // Присваиваем фрагменту presenter, выданный Мокси.
        override fun bind(target: EventBookingListFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class would fail this cast with ClassCastException.
            target.presenter = presenter as EventBookingListPresenter
        }

        // Создаёт Presenter через {@link EventBookingListFragment#providePresenter}.
        override fun providePresenter(delegated: EventBookingListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
