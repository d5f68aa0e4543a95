/*
 * Tells Moxy how to fill PackagePurchaseResultFragment's presenter. It declares one presenter
 * field named "presenter", with a null tag and type PackagePurchaseResultPresenter. The fragment's
 * own providePresenter method builds the instance, and bind writes it back into the fragment.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PackagePurchaseResultFragment$$PresentersBinder` : moxy.PresenterBinder<PackagePurchaseResultFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PackagePurchaseResultFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<PackagePurchaseResultFragment>(
        "presenter",
        null,
        PackagePurchaseResultPresenter::class.java
    ) {
        override fun bind(
            target: PackagePurchaseResultFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast fails with ClassCastException if Moxy hands over any other presenter type.
            target.presenter = presenter as PackagePurchaseResultPresenter
        }

        /**
         * Creation is delegated so that the fragment can read its launcher argument.
         */
        override fun providePresenter(delegated: PackagePurchaseResultFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
