/*
 * Supplies Moxy with a fresh `CalendarEventsView$$State` as the view state for
 * `CalendarEventsPresenter`.
 */
package com.talbebex.android.ui.screens.events.calendar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CalendarEventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CalendarEventsView$$State`()
    }
}
