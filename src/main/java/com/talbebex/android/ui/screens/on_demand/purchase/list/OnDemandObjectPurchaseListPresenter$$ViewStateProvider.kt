/*
 * Supplies Moxy with a new OnDemandObjectPurchaseListView$$State each time it asks for this
 * presenter's view state.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnDemandObjectPurchaseListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnDemandObjectPurchaseListView$$State`()
    }

}
