/*
 * Declares the Moxy view contract for the interests screen, where calls default to
 * AddToEndSingleStrategy (latest kept), while showNextScreen runs once.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.InterestDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InterestsView : BaseView, ProgressView {

    fun showInterests(list: List<InterestDataModel>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextScreen()
}
