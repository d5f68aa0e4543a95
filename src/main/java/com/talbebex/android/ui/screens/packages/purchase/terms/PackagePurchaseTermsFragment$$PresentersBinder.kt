/*
 * Tells Moxy how to create and attach the fragment's presenter: one field tagged "presenter" gets
 * its instance from the fragment's providePresenter(), and bind() stores it in the fragment's
 * presenter property.
 */
package com.talbebex.android.ui.screens.packages.purchase.terms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PackagePurchaseTermsFragment$$PresentersBinder` : moxy.PresenterBinder<PackagePurchaseTermsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PackagePurchaseTermsFragment>> =
            listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<PackagePurchaseTermsFragment>(
            "presenter",
            null,
            PackagePurchaseTermsPresenter::class.java
    ) {
        override fun bind(target: PackagePurchaseTermsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as PackagePurchaseTermsPresenter
        }

        override fun providePresenter(delegated: PackagePurchaseTermsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
