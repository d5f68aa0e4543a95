/*
 * Connects the purchase list fragment to Moxy. getPresenterFields returns a single PresenterField
 * for the "presenter" property. Its providePresenter asks the fragment to build the instance, and
 * its bind writes the instance Moxy returns back into the fragment's field.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OnDemandObjectPurchaseListFragment$$PresentersBinder` :
    moxy.PresenterBinder<OnDemandObjectPurchaseListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OnDemandObjectPurchaseListFragment>> {
        val presenterFields = ArrayList<PresenterField<in OnDemandObjectPurchaseListFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<OnDemandObjectPurchaseListFragment>(
            "presenter",
            null,
            OnDemandObjectPurchaseListPresenter::class.java
    ) {

        override fun bind(target: OnDemandObjectPurchaseListFragment,
                          presenter: MvpPresenter<*>) {
            // The cast expects the instance created for OnDemandObjectPurchaseListPresenter; any
            // other presenter type would throw ClassCastException here.
            target.presenter = presenter as OnDemandObjectPurchaseListPresenter
        }

        override fun providePresenter(delegated: OnDemandObjectPurchaseListFragment):
                MvpPresenter<*> = delegated.providePresenter()
    }
}
