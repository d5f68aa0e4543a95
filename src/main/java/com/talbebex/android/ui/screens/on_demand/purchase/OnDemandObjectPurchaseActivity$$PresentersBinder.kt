/*
 * Lets Moxy create and inject the activity's presenter: getPresenterFields gives Moxy one
 * PresenterField, whose providePresenter asks the activity for a new instance and whose bind
 * stores that instance in the activity's presenter field.
 */
package com.talbebex.android.ui.screens.on_demand.purchase

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves the binder by its "$$PresentersBinder" class name
class `OnDemandObjectPurchaseActivity$$PresentersBinder` : moxy.PresenterBinder<OnDemandObjectPurchaseActivity>() {

    inner class PresenterBinder : PresenterField<OnDemandObjectPurchaseActivity>(
        "presenter",
        null,
        OnDemandObjectPurchasePresenter::class.java
    ) {

        override fun bind(target: OnDemandObjectPurchaseActivity, presenter: MvpPresenter<*>) {
            // Unchecked cast, so a presenter of any other type fails here with ClassCastException.
            target.presenter = presenter as OnDemandObjectPurchasePresenter
        }

        override fun providePresenter(delegated: OnDemandObjectPurchaseActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OnDemandObjectPurchaseActivity>> {
        // Capacity 1 matches the single presenter field.
        val arrayList = ArrayList<PresenterField<in OnDemandObjectPurchaseActivity>>(1)
        arrayList.add(PresenterBinder())
        return arrayList
    }
}
