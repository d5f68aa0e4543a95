/*
 * Declares what the bookings screen shows on top of BaseView's common calls; methods default to
 * AddToEndSingleStrategy so list and spinner survive reattach, while opening event details is
 * one-shot.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface EventBookingListView : BaseView {
    fun showFetchingProgress(show: Boolean)

    fun showEventBookings(list: List<EventBookingListAdapterItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

}
