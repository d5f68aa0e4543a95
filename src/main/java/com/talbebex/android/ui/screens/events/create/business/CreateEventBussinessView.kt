/*
 * Declares the display, validation and navigation calls a presenter can make on the
 * create-business-event screen, on top of those inherited from BaseView. The strategy annotations
 * decide how CreateEventBussinessView$$State queues each call. Field text, error flags and
 * progress keep only their latest value, while screen openings run once.
 */
package com.talbebex.android.ui.screens.events.create.business

import com.talbebex.android.base.mvp.BaseView
import java.util.Calendar
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This strategy is the default for every method not annotated otherwise, so the latest value of
 * each field is replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateEventBussinessView : BaseView {
    fun showCreateEventBusiness(createBusinessEvent: CreateBusinessEvent)

    fun showFeatchProgress(show: Boolean)

    fun showTitle(title: String)

    fun showCategoryError(show: Boolean)

    fun showTitleTextError(show: Boolean)

    fun showLocationText(text: String)

    fun showDescriptionText(text: String)

    fun showDateText(createFrom: Calendar, durationMin: Int)

    fun showHostName(text: String)

    fun showCategoryText(text: String)

    /**
     * One-shot, so opening the next step, or any picker below, is not repeated when a view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextStep(createEvent: CreateBusinessEvent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePickerScreen(createEvent: CreateBusinessEvent, request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHostPickerScreen(createEvent: CreateBusinessEvent, request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLocationPickerScreen(createEvent: CreateBusinessEvent, request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionInputScreen(createEvent: CreateBusinessEvent, request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCategoryPickerScreen(createEvent: CreateBusinessEvent, request: Int)
}
