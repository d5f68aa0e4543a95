package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name, so the generated-style name is kept.
class `PackageMembershipBillingHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new view state is returned on every call; nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PackageMembershipBillingHistoryView$$State`()
    }
}
