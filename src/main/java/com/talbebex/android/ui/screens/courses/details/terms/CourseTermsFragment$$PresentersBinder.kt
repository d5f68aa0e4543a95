/*
 * Tells Moxy how to create and inject CourseTermsFragment's presenter. One field, named presenter,
 * is created through the fragment's providePresenter and then assigned back to it.
 */
package com.talbebex.android.ui.screens.courses.details.terms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("UNCHECKED_CAST")
class `CourseTermsFragment$$PresentersBinder` : moxy.PresenterBinder<CourseTermsFragment>() {

    @Suppress("RemoveExplicitTypeArguments")
    override fun getPresenterFields(): MutableList<PresenterField<in CourseTermsFragment>> {
        return mutableListOf<PresenterField<in CourseTermsFragment>>().also {
            it.add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<CourseTermsFragment>("presenter", null, CourseTermsPresenter::class.java) {

        override fun bind(target: CourseTermsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is registered with CourseTermsPresenter as its
            // class; a presenter of any other type would throw here.
            target.presenter = presenter as CourseTermsPresenter
        }

        override fun providePresenter(delegated: CourseTermsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
