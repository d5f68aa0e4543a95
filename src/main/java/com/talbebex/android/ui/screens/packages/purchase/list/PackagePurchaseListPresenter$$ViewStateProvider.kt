/*
 * Gives Moxy a new PackagePurchaseListView$$State each time the presenter's view state is
 * requested.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackagePurchaseListPresenter$$ViewStateProvider` : ViewStateProvider()  {
  override fun getViewState(): MvpViewState<out MvpView> = `PackagePurchaseListView$$State`()
}
