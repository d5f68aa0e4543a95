/*
 * Supplies Moxy with a new CourseListView$$State for CourseListPresenter, the object its viewState
 * calls go through.
 */
package com.talbebex.android.ui.screens.courses.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourseListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CourseListView$$State`()
    }

}
