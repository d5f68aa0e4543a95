/*
 * Supplies Moxy with a fresh SettingsPasswordView$$State as the view state through which
 * SettingsPasswordPresenter sends its view commands.
 */
package com.talbebex.android.ui.screens.settings.password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsPasswordView$$State`()
    }
}
