/*
 * Moxy view contract joining the popup commands with a one-shot keyboard-close command.
 */
package com.talbebex.android.base.mvp

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseView : MvpView, PopupView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeKeyboard()
}
