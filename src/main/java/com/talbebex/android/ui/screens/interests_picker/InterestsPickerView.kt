/*
 * Declares what the interests picker presenter can tell its screen. The interface-level
 * AddToEndSingleStrategy makes each call replay its latest value to a recreated view.
 */
package com.talbebex.android.ui.screens.interests_picker

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.InterestDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InterestsPickerView : BaseView, ProgressView {

    fun showInterests(list: List<InterestDataModel>, selectedIds: List<Long>)

    /**
     * Overrides the default so that closing runs only once, not on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess(list: List<InterestDataModel>)

    fun enableSinglePickMode(singlePicker: Boolean)

    fun showNewToolbarTitle(title: String)

}
