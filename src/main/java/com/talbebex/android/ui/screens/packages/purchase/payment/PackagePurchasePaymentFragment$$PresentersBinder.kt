/*
 * Connects Moxy's presenter machinery to PackagePurchasePaymentFragment through a single field
 * descriptor for its "presenter" property: Moxy calls providePresenter to have the fragment build
 * the instance, then bind to write that instance back into the fragment.
 */
package com.talbebex.android.ui.screens.packages.purchase.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PackagePurchasePaymentFragment$$PresentersBinder` : moxy.PresenterBinder<PackagePurchasePaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PackagePurchasePaymentFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
            PresenterField<PackagePurchasePaymentFragment>("presenter", null, PackagePurchasePaymentPresenter::class.java) {
        override fun bind(target: PackagePurchasePaymentFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over null or a presenter of any other type.
            target.presenter = presenter as PackagePurchasePaymentPresenter
        }

        override fun providePresenter(delegated: PackagePurchasePaymentFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
