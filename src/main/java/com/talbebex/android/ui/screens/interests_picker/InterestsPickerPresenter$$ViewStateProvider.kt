/*
 * Gives InterestsPickerPresenter a new InterestsPickerView$$State each time a view state is
 * requested.
 */
package com.talbebex.android.ui.screens.interests_picker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InterestsPickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InterestsPickerView$$State`()
}
