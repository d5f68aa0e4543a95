/*
 * Gives the presenter a new SettingsPaymentMethodsView$$State each time Moxy asks for its view
 * state.
 */
package com.talbebex.android.ui.screens.settings.payments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsPaymentMethodsView$$State`()
    }
}
