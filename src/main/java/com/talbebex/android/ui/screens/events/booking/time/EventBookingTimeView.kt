/*
 * Defines the booking-time screen's view contract on top of BaseView and ProgressView, with
 * latest-wins state as the default strategy.
 */
package com.talbebex.android.ui.screens.events.booking.time

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.EventDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EventBookingTimeView : BaseView, ProgressView {
    fun showEvent(event: EventDataModel)

    /**
     * One-shot, so a reattached view is not told to select the same time again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectTime(timeInMilis : Long)
}
