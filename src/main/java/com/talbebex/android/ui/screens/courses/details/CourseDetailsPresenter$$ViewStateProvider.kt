/*
 * Hands Moxy a new CourseDetailsView$$State whenever it needs the view state for
 * CourseDetailsPresenter.
 */
package com.talbebex.android.ui.screens.courses.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourseDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `CourseDetailsView$$State`()
}
