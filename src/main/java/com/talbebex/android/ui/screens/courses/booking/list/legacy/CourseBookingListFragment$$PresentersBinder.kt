/*
 * Supplies Moxy with the single presenter field of CourseBookingListFragment. Moxy asks this field
 * to create the presenter through the fragment's providePresenter. It then passes the instance to
 * bind, which stores it in the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CourseBookingListFragment$$PresentersBinder`
    : moxy.PresenterBinder<CourseBookingListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CourseBookingListFragment>> {
        val presenterBinder = PresenterBinder()
        val presenterFields = ArrayList<PresenterField<in CourseBookingListFragment>>(1)
        presenterFields.add(presenterBinder)
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<CourseBookingListFragment>(
            "presenter",
            null,
            CourseBookingListPresenter::class.java) {

        override fun bind(target: CourseBookingListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any presenter other than CourseBookingListPresenter.
            target.presenter = presenter as CourseBookingListPresenter
        }

        override fun providePresenter(delegated: CourseBookingListFragment) = delegated.providePresenter()
    }
}
