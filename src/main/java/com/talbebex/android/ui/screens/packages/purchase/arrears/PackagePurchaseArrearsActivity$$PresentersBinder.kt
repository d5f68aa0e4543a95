/*
 * Tells Moxy how to fill the activity's presenter property: its one field descriptor creates the
 * presenter through the activity's own factory method and later assigns it back to the activity.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PackagePurchaseArrearsActivity$$PresentersBinder` : moxy.PresenterBinder<PackagePurchaseArrearsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PackagePurchaseArrearsActivity>> {
        val presenterBinder = PresenterBinder()
        return mutableListOf<PresenterField<in PackagePurchaseArrearsActivity>>(presenterBinder)
    }

    inner class PresenterBinder : PresenterField<PackagePurchaseArrearsActivity>("presenter", null, PackagePurchaseArrearsPresenter::class.java) {

        override fun bind(target: PackagePurchaseArrearsActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or a presenter of another class, since the
            // property is non-null.
            target.presenter = presenter as PackagePurchaseArrearsPresenter
        }

        override fun providePresenter(delegated: PackagePurchaseArrearsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
