/*
 * Declares the commands the event-list presenter sends to its screen. Under the interface-level
 * AddToEndSingleStrategy, the view state keeps only the latest call of each method and replays it
 * to a reattached view, unless a method sets its own strategy.
 */
package com.talbebex.android.ui.screens.events.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EventListView : BaseView {

    //region Commands

    fun showTitle(title: String)
    fun showFetchingProgress(show: Boolean)
    fun showEventItems(eventItems: List<EventListAdapterItem>)
    fun showViewType(viewType: EventListPresenter.ViewType)

    /**
     * Navigation overrides the default with one-shot delivery, so a reattached view does not open
     * the details screen again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

    //endregion

}
