/*
 * Declares the password screen's view contract, adding a one-shot success-close command to the
 * base and progress views.
 */
package com.talbebex.android.ui.screens.settings.password

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsPasswordView : BaseView, ProgressView {
    /**
     * Overrides the interface-wide default so that closing is not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
