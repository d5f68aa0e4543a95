/*
 * Declares the view contract for the calendar settings screen on top of BaseView. Its calls
 * default to AddToEndSingleStrategy, so a reattached view gets the latest state again, while
 * closeWithSuccess runs only once.
 */
package com.talbebex.android.ui.screens.settings.calendar

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsCalendarView : BaseView {

    fun showCalendars(settingsCalendarDataModel: SettingsCalendarSyncDataModel?)

    fun showCalendarEnabled(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
