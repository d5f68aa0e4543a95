package com.talbebex.android.ui.screens.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the "$$ViewStateProvider" name suffix
open class `SettingsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own state object that queues view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsMenuView$$State`()
}
