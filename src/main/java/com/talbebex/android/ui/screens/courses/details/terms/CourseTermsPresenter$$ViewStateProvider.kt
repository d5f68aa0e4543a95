/*
 * Gives Moxy a new CourseTermsView$$State each time a view state is requested for
 * CourseTermsPresenter.
 */
package com.talbebex.android.ui.screens.courses.details.terms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourseTermsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `CourseTermsView$$State`()
    }

}
