/*
 * Tells Moxy how to fill the fragment's single presenter field. getPresenterFields returns a fresh
 * list holding one field binder on each call.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class OnDemandObjectPurchaseResultFragmentPresentersBinder : moxy.PresenterBinder<OnDemandObjectPurchaseResultFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnDemandObjectPurchaseResultFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<OnDemandObjectPurchaseResultFragment>(
        "presenter", null, OnDemandObjectPurchaseResultPresenter::class.java
    ) {
        /**
         * Casts Moxy's presenter to the concrete type. A presenter of another class throws here.
         */
        override fun bind(target: OnDemandObjectPurchaseResultFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnDemandObjectPurchaseResultPresenter
        }

        /**
         * Delegates creation to the fragment, so the presenter is built from the fragment's
         * launcher argument.
         */
        override fun providePresenter(delegated: OnDemandObjectPurchaseResultFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
