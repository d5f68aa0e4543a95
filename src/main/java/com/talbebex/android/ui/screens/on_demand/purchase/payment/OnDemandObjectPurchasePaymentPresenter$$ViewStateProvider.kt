/*
 * Supplies Moxy with a fresh OnDemandObjectPurchasePaymentView$$State instance as the view state
 * for the payment presenter.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnDemandObjectPurchasePaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState() : MvpViewState<out MvpView> = `OnDemandObjectPurchasePaymentView$$State`()
}
