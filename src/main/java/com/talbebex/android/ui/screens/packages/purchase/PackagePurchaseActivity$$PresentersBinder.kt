/*
 * Connects the activity's presenter field to Moxy. getPresenterFields returns one PresenterField
 * named "presenter" with a null tag. Its providePresenter asks the activity to build the
 * PackagePurchasePresenter, and bind casts that instance and stores it on the activity.
 */
package com.talbebex.android.ui.screens.packages.purchase

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PackagePurchaseActivity$$PresentersBinder` : moxy.PresenterBinder<PackagePurchaseActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PackagePurchaseActivity>> {
        return mutableListOf<PresenterField<in PackagePurchaseActivity>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<PackagePurchaseActivity>
    (
        "presenter",
        null,
        PackagePurchasePresenter::class.java
    ) {
        override fun bind(target: PackagePurchaseActivity?, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes any other presenter type, and the !! throws on a null
            // target.
            target!!.presenter = presenter as PackagePurchasePresenter
        }

        override fun providePresenter(delegated: PackagePurchaseActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
