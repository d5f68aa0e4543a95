/*
 * Tells Moxy how to create and attach the fragment's presenter: the single field binder asks the
 * fragment for a new CourseListPresenter through providePresenter, and when Moxy hands a presenter
 * back it is cast and stored in the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.courses.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CourseListFragment$$PresentersBinder` : moxy.PresenterBinder<CourseListFragment>() {

    inner class PresenterBinder : PresenterField<CourseListFragment>(
        "presenter",
        null,
        CourseListPresenter::class.java
    ) {
        override fun bind(target: CourseListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CourseListPresenter
        }

        override fun providePresenter(delegated: CourseListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CourseListFragment>> {
        return listOf(PresenterBinder())
    }
}
