/*
 * Tells Moxy how to fill PackageTermsFragment's presenter field. A single PresenterField names the
 * field, with a null tag and the presenter class. It asks the fragment's providePresenter for an
 * instance, and bind writes that instance back into the field.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class PackageTermsFragmentPresentersBinder : moxy.PresenterBinder<PackageTermsFragment>() {

    inner class PresenterBinder : PresenterField<PackageTermsFragment>("presenter", null, PackageTermsPresenter::class.java) {

        override fun bind(target: PackageTermsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PackageTermsPresenter
        }

        override fun providePresenter(delegated: PackageTermsFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PackageTermsFragment>> {
        val __presenterFields = ArrayList<PresenterField<in PackageTermsFragment>>(1)
        __presenterFields.add(PresenterBinder())
        return __presenterFields
    }
}
