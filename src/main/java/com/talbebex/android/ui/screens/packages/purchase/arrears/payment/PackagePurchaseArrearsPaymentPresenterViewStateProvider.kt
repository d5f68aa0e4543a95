/*
 * Supplies Moxy with a fresh PackagePurchaseArrearsPaymentView$$State on every getViewState call.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class PackagePurchaseArrearsPaymentPresenterViewStateProvider : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `PackagePurchaseArrearsPaymentView$$State`()
	}
}
