/*
 * Declares the calls a search presenter can make on its screen, together with the Moxy strategy
 * SearchView$$State uses to queue each call. State-like calls keep only their latest value for
 * views that attach later, while screen-opening calls run once.
 */
package com.talbebex.android.ui.screens.search

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default strategy covers every method here without its own annotation, namely the first
 * seven.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchView : BaseView {

    fun showResult(list: List<SearchAdapterItem>)

    fun showNoResults(show: Boolean)

    fun showProgress(show: Boolean)

    fun requestFocusToSearch(enable: Boolean)

    fun showMainFilters(mainFilters: List<SearchFilterAdapterItem>)

    fun hidePeopleSearch(hidden: Boolean)

    fun removeRewards(remove: Boolean)

    /**
     * Opening a screen must happen only once; with the default strategy it would open again each
     * time a view reattached.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLocationsEnabledScreen(request: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGymProfileScreen(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCountryPicker(request: Int)
}
