/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one PresenterField.
 * Its providePresenter asks the fragment to build the presenter, and its bind stores the presenter
 * Moxy supplies into the fragment's presenter field.
 */
package com.talbebex.android.ui.screens.packages.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binds the injected presenter field of [PackageDetailsFragment] for Moxy.
 */
class `PackageDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<PackageDetailsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PackageDetailsFragment>> {
        val list = ArrayList<PresenterField<in PackageDetailsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<PackageDetailsFragment>("presenter", null,
        PackageDetailsPresenter::class.java
    )  {

        override fun bind(target: PackageDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes in any presenter other than a
            // PackageDetailsPresenter.
            target.presenter = presenter as PackageDetailsPresenter
        }

        override fun providePresenter(delegated: PackageDetailsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
