/*
 * Supplies the country picker's Moxy view state by returning a new CountryPickerView$$State on
 * each call.
 */
package com.talbebex.android.ui.screens.country

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CountryPickerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CountryPickerView$$State`()
    }
}
