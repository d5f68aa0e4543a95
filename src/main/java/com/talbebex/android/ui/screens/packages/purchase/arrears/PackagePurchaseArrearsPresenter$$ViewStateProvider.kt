/*
 * Supplies Moxy with a new PackagePurchaseArrearsView$$State object each time the presenter's view
 * state is requested.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackagePurchaseArrearsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PackagePurchaseArrearsView$$State`()
    }
}
