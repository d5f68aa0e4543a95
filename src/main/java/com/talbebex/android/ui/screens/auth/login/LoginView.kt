/*
 * Declares the login screen's view contract on top of BaseView and ProgressView, with annotations
 * choosing how Moxy's view state queues each call.
 */
package com.talbebex.android.ui.screens.auth.login

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoginView : BaseView, ProgressView {
    /**
     * The defaults of true let callers highlight both fields with no arguments.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun highlightFormErrors(showEmail: Boolean = true, shopPassword: Boolean = true)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSignUpSteps()
}
