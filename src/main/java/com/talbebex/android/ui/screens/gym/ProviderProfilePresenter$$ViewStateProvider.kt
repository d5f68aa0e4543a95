/*
 * Supplies Moxy with a fresh ProviderProfileView state object for each ProviderProfilePresenter
 * instance.
 */
package com.talbebex.android.ui.screens.gym

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProviderProfilePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProviderProfileView$$State`()
}
