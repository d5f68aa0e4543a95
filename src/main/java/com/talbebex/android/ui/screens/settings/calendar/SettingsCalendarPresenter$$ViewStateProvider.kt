/*
 * Supplies Moxy with a new queued view state for the calendar settings presenter whenever one is
 * requested.
 */
package com.talbebex.android.ui.screens.settings.calendar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsCalendarPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsCalendarView$$State`()
    }

}
