/*
 * Declares the view calls of the place picker screen, which Moxy queues and forwards through
 * PlacePickerView$$State.
 */
package com.talbebex.android.ui.screens.location_picker

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation keep only their latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PlacePickerView: BaseView, ProgressView {
    fun showPlaces(items: List<PickedPlaceResult>)
    fun showToolbarTitle(title: String)
    fun showSearchProgress(show: Boolean)
    /**
     * Overrides the default so the result is delivered once and never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(pickedPlaceResult: PickedPlaceResult)
    fun showSearchQuery(location: String)
    fun showSearchTextHint(searchTextHint: String)

}
