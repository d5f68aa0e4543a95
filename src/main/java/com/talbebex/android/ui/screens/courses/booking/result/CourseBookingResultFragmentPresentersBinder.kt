/*
 * Tells Moxy the fragment has one presenter field, named presenter, with no tag. Moxy gets the
 * instance through providePresenter, which delegates to the fragment's @ProvidePresenter method,
 * and then passes it to bind, which stores it in the fragment.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class CourseBookingResultFragmentPresentersBinder : moxy.PresenterBinder<CourseBookingResultFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CourseBookingResultFragment>> {

        val list = ArrayList<PresenterField<in CourseBookingResultFragment>>(1)

        list.add(PresenterBinder())

        return list
    }

    inner class PresenterBinder : PresenterField<CourseBookingResultFragment>(
        "presenter",
        null,
        CourseBookingResultPresenter::class.java
    ) {
        override fun bind(target: CourseBookingResultFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CourseBookingResultPresenter
        }

        override fun providePresenter(delegated: CourseBookingResultFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
