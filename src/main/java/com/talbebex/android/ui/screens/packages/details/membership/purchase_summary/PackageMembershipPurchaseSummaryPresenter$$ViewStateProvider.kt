/*
 * Supplies Moxy with a new PackageMembershipPurchaseSummaryView$$State each time getViewState is
 * called, which records view commands for this presenter.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackageMembershipPurchaseSummaryPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PackageMembershipPurchaseSummaryView$$State`()
    }
}
