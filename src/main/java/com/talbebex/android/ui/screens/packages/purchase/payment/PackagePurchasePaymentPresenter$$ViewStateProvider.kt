/*
 * Supplies the Moxy view state for this presenter by creating a new
 * `PackagePurchasePaymentView$$State` each time one is requested.
 */
package com.talbebex.android.ui.screens.packages.purchase.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackagePurchasePaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PackagePurchasePaymentView$$State`()
    }
}
