/*
 * Adds two sign-up commands to the BaseView and ProgressView ones; each is delivered once and not
 * kept for a later reattached view.
 */
package com.talbebex.android.ui.screens.auth.sign_up

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SignUpView : BaseView, ProgressView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignUpSteps()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
