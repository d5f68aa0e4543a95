/*
 * Tells the Moxy delegate how to fill the presenter property of CourseDetailsFragment. It declares
 * one PresenterField named "presenter" with a null tag. That field gets its instance from the
 * fragment's own providePresenter() and writes it back into the fragment through bind.
 */
package com.talbebex.android.ui.screens.courses.details

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CourseDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<CourseDetailsFragment>() {
    inner class PresenterBinder : PresenterField<CourseDetailsFragment>(
        "presenter",
        null,
        CourseDetailsPresenter::class.java
    ) {
        public override fun bind(target: CourseDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as CourseDetailsPresenter
        }

        public override fun providePresenter(delegated: CourseDetailsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    public override fun getPresenterFields(): MutableList<PresenterField<in CourseDetailsFragment>> {
        // A capacity of 1 matches the single field that is added.
        val presenterFields = ArrayList<PresenterField<in CourseDetailsFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
