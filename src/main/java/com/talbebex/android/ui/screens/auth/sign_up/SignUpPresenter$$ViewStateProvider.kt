package com.talbebex.android.ui.screens.auth.sign_up

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name
open class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state object on every call, so none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SignUpView$$State`()
    }
}
