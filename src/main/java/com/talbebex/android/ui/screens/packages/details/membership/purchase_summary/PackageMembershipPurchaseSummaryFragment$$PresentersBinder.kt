/*
 * Tells the Moxy library how to fill the fragment's presenter field. getPresenterFields returns a
 * one-element list. Its entry asks the fragment to build the presenter through providePresenter,
 * then writes the instance back into the fragment's presenter property through bind.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `PackageMembershipPurchaseSummaryFragment$$PresentersBinder` :
    moxy.PresenterBinder<PackageMembershipPurchaseSummaryFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PackageMembershipPurchaseSummaryFragment>> {
        return ArrayList<PresenterField<in PackageMembershipPurchaseSummaryFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<PackageMembershipPurchaseSummaryFragment>(
        "presenter", null,
        PackageMembershipPurchaseSummaryPresenter::class.java
    ) {
        override fun bind(
            target: PackageMembershipPurchaseSummaryFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes in any other presenter type.
            target.presenter = presenter as PackageMembershipPurchaseSummaryPresenter
        }

        override fun providePresenter(delegated: PackageMembershipPurchaseSummaryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
