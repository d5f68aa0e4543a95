/*
 * Moxy uses the single PresenterField listed here to create the presenter through the fragment's
 * own factory and to assign the resulting instance back to the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the fragment's presenter field for Moxy
@Suppress("UNCHECKED_CAST")
class `CourseBookingDetailsFragment$$PresentersBinder` :
    moxy.PresenterBinder<CourseBookingDetailsFragment>() {

    class PresenterBinder :
        PresenterField<CourseBookingDetailsFragment>("presenter", null, CourseBookingDetailsPresenter::class.java) {

        override fun bind(target: CourseBookingDetailsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast holds because the field is declared with the
            // CourseBookingDetailsPresenter class above.
            target.presenter = presenter as CourseBookingDetailsPresenter
        }

        override fun providePresenter(delegated: CourseBookingDetailsFragment) =
                delegated.providePresenter()
    }

    override fun getPresenterFields() = listOf(PresenterBinder())

}
