/*
 * Tells Moxy that PackagePurchaseArrearsPaymentFragment has one presenter field, tagged
 * "presenter", and how to fill it. Moxy calls providePresenter when it needs a new instance, which
 * the fragment builds, and then calls bind to store that presenter back on the fragment.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binds the presenter field of [PackagePurchaseArrearsPaymentFragment].
 *
 * @see [moxy.PresenterBinder]
 */
class `PackagePurchaseArrearsPaymentFragment$$PresentersBinder` : moxy.PresenterBinder<PackagePurchaseArrearsPaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PackagePurchaseArrearsPaymentFragment>> {
        val presenters = mutableListOf<PresenterField<in PackagePurchaseArrearsPaymentFragment>>()
        presenters += PresenterBinder()
        return presenters
    }
    
    inner class PresenterBinder : PresenterField<PackagePurchaseArrearsPaymentFragment>(
        "presenter", null, PackagePurchaseArrearsPaymentPresenter::class.java) {
        override fun bind(target: PackagePurchaseArrearsPaymentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever returns the fragment's own
            // PackagePurchaseArrearsPaymentPresenter.
            target.presenter = presenter as PackagePurchaseArrearsPaymentPresenter
        }
    
        override fun providePresenter(delegated: PackagePurchaseArrearsPaymentFragment):
                MvpPresenter<*> = delegated.providePresenter()
    }
}
