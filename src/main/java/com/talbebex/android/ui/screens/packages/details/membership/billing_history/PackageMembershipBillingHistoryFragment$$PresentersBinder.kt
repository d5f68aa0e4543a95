/*
 * Tells Moxy how to create the fragment's presenter and write it back into the fragment's
 * presenter field, with creation handed to the fragment itself.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `PackageMembershipBillingHistoryFragment$$PresentersBinder` : moxy.PresenterBinder<PackageMembershipBillingHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PackageMembershipBillingHistoryFragment>> {
        // Only one presenter field exists, so the list is sized for one entry.
        val fieldsList = ArrayList<PresenterField<in PackageMembershipBillingHistoryFragment>>(1)
        fieldsList.add(PresenterBinder())
        return fieldsList
    }

    inner class PresenterBinder : PresenterField<PackageMembershipBillingHistoryFragment>("presenter", null, PackageMembershipBillingHistoryPresenter::class.java) {
        override fun bind(target: PackageMembershipBillingHistoryFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other class.
            target.presenter = presenter as PackageMembershipBillingHistoryPresenter
        }

        override fun providePresenter(delegated: PackageMembershipBillingHistoryFragment): MvpPresenter<*> {
            // Creation goes to the fragment's @ProvidePresenter method, which builds the presenter
            // from the fragment arguments.
            return delegated.providePresenter()
        }
    }
}
