/*
 * Declares the calls a presenter makes on the on-demand list screen, on top of those inherited
 * from BaseView.
 */
package com.talbebex.android.ui.screens.on_demand.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnDemandObjectListView : BaseView {
    fun showOnDemandObjects(list: List<OnDemandObjectListAdapterItem>)

    fun showFetchingProgress(show: Boolean)

    fun updateSortingState()

    /**
     * Overrides the interface-wide AddToEndSingleStrategy so that opening details runs once and is
     * not replayed whenever a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOnDemandObjectDetails(onDemandObjectDetailsLauncher: OnDemandObjectDetailsLauncher)
}
