/*
 * Supplies Moxy with a new `PlacePickerView$$State` object each time a view state is requested.
 */
package com.talbebex.android.ui.screens.location_picker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PlacePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PlacePickerView$$State`()
}
