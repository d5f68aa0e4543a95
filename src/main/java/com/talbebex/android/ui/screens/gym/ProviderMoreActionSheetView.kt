/*
 * Adds a report-option toggle to the base view contract, with latest-call-only replay as the
 * default strategy for methods declared here.
 */
package com.talbebex.android.ui.screens.gym

import com.talbebex.android.base.mvp.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProviderMoreActionSheetView : BaseView {

    fun showReportOption(show: Boolean)
}
