/*
 * Gives Moxy a new PackageTermsViewState on each call, for use as the presenter's viewState.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class PackageTermsPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PackageTermsViewState()
    }
}
