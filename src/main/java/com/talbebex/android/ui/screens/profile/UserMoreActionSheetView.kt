/*
 * Adds a report-option toggle to BaseView and makes AddToEndSingleStrategy the default command
 * strategy for this view.
 */
package com.talbebex.android.ui.screens.profile

import com.talbebex.android.base.mvp.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UserMoreActionSheetView : BaseView {
    fun showReportOption(show: Boolean)
}
