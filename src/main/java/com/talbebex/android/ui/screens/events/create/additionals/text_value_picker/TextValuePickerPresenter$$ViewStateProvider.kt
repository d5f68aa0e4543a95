/*
 * Gives Moxy a newly built TextValuePickerView$$State on every request, so calls never share an
 * instance.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Generated code


class `TextValuePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TextValuePickerView$$State`()
    }
}
