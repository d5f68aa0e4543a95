/*
 * Gives Moxy a new InterestsView$$State each time it asks for this presenter's view state.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InterestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InterestsView$$State`()
    }

}
