/*
 * A Moxy binder for PackagesFragment that declares one presenter field, tagged "presenter" with a
 * null second argument. Moxy obtains the instance through providePresenter, which delegates to the
 * fragment's own providePresenter. bind then assigns the result to the fragment's presenter,
 * casting it to PackagesPresenter.
 */
package com.talbebex.android.ui.screens.packages.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class PackagesFragmentPresentersBinder : moxy.PresenterBinder<PackagesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PackagesFragment>> {
        val presenters = ArrayList<PresenterField<in PackagesFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PackagesFragment>(
            "presenter",
            null,
            PackagesPresenter::class.java
    ) {

        override fun bind(target: PackagesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PackagesPresenter
        }

        override fun providePresenter(delegated: PackagesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
