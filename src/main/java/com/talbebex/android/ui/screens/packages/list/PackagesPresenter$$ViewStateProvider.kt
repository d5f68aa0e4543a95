/*
 * Gives Moxy a new PackagesView$$State to hold and replay the view commands of PackagesPresenter.
 */
package com.talbebex.android.ui.screens.packages.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PackagesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PackagesView$$State`()
    }

}
