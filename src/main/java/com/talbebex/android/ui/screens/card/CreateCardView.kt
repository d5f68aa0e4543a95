/*
 * Declares what the add-card screen can be told to do. Methods declared here default to
 * AddToEndSingle, so their latest call is replayed to a re-attached view.
 */
package com.talbebex.android.ui.screens.card

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateCardView : BaseView, ProgressView {
    fun updateAddPaymentCardButtonState(enabled: Boolean)
    fun showSaveCardForFutureText(show: Boolean)
    fun showSavingCheckbox(show: Boolean)

    /**
     * Closing is an event, so it runs once and is not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess(paymentMethodId: String, saveCard: Boolean)
}
