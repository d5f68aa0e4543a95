/*
 * Declares the contract the presenter drives: the interface-level AddToEndSingleStrategy covers
 * showUsers, while closeWithSuccess is overridden to run only once.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ShareOnTalbebexView: BaseView {

    fun showUsers(users: List<UserProfileDataModel>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithSuccess()

}
