/*
 * Supplies Moxy with a new PackageMembershipDetailsView$$State to serve as the presenter's view
 * state.
 */
package com.talbebex.android.ui.screens.packages.details.membership

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackageMembershipDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PackageMembershipDetailsView$$State`()
}
