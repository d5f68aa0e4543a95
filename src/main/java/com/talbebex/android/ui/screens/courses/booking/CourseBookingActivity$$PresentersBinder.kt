/*
 * Connects CourseBookingActivity to Moxy through one presenter field tagged "presenter". Moxy asks
 * the activity to build the presenter through providePresenter, then hands the instance to bind,
 * which stores it in the activity's presenter property.
 */
package com.talbebex.android.ui.screens.courses.booking

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CourseBookingActivity$$PresentersBinder` : PresenterBinder<CourseBookingActivity>() {

    override fun getPresenterFields() =
        listOf<PresenterField<in CourseBookingActivity>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<CourseBookingActivity>(
        "presenter",
        null,
        CourseBookingPresenter::class.java
    ) {

        override fun bind(target: CourseBookingActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter on the activity returns a
            // CourseBookingPresenter.
            target.presenter = presenter as CourseBookingPresenter
        }

        override fun providePresenter(delegated: CourseBookingActivity): MvpPresenter<*> =
            delegated.providePresenter()

    }

}
