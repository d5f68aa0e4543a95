/*
 * Gives Moxy the view state for ProviderListPresenter, returning a new BaseView$$State on every
 * call.
 */
package com.talbebex.android.ui.screens.providers.list

import com.talbebex.android.base.mvp.`BaseView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class ProviderListPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseView$$State`()
    }
}
