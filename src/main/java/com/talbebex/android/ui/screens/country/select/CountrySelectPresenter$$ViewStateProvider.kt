/*
 * Supplies Moxy with a new CountrySelectView$$State instance as the presenter's view state.
 */
package com.talbebex.android.ui.screens.country.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CountrySelectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CountrySelectView$$State`()
    }
}
