/*
 * Supplies Moxy with the view state for CourseCancellationPolicyPresenter.
 */
package com.talbebex.android.ui.screens.courses.booking.cancellation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourseCancellationPolicyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A new, empty state object is built on each call.
        return `CourseCancellationPolicyView$$State`()
    }
}
