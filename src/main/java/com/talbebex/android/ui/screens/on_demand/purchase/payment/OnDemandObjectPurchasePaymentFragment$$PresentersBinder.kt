/*
 * Tells Moxy how to fill the fragment's presenter field: the binder lists one field, named
 * "presenter", whose instance comes from the fragment's own providePresenter and is then written
 * back into the fragment by bind.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnDemandObjectPurchasePaymentFragment$$PresentersBinder` : moxy.PresenterBinder<OnDemandObjectPurchasePaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OnDemandObjectPurchasePaymentFragment>> =
            mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<OnDemandObjectPurchasePaymentFragment>(
            "presenter", null, OnDemandObjectPurchasePaymentPresenter::class.java) {
        override fun bind(target: OnDemandObjectPurchasePaymentFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if Moxy passes null or another presenter type.
            target.presenter = presenter as OnDemandObjectPurchasePaymentPresenter
        }

        override fun providePresenter(delegated: OnDemandObjectPurchasePaymentFragment): MvpPresenter<*> =
                delegated.providePresenter()

    }
}
