/*
 * Declares the calls the booking-places screen accepts beyond BaseView and ProgressView. The
 * interface-level AddToEndSingleStrategy makes showEvent and setPlaces replay their latest value
 * on reattach, while selectPlaces overrides it to run only once.
 */
package com.talbebex.android.ui.screens.events.booking.places

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.EventDataModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EventBookingPlacesView : BaseView, ProgressView {

    fun showEvent(event: EventDataModel)

    fun setPlaces(places: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectPlaces(places: Int)
}
