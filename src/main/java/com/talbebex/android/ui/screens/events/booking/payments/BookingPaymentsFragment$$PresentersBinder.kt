/*
 * Moxy binder that gives BookingPaymentsFragment one presenter field. Its providePresenter asks
 * the fragment to build the presenter, and bind casts the result and stores it in the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BookingPaymentsFragment$$PresentersBinder` : moxy.PresenterBinder<BookingPaymentsFragment>() {
    inner class PresenterBinder : PresenterField<BookingPaymentsFragment>("presenter", null, BookingPaymentsPresenter::class.java) {
        override fun bind(target: BookingPaymentsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BookingPaymentsPresenter
        }

        override fun providePresenter(delegated: BookingPaymentsFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in BookingPaymentsFragment>> = listOf(PresenterBinder())
}
