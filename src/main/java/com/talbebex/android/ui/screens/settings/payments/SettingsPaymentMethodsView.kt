/*
 * Declares the payment methods screen's view calls. The interface-level annotation makes each
 * method keep only its latest call for replay unless the method overrides it.
 */
package com.talbebex.android.ui.screens.settings.payments

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsPaymentMethodsView : BaseView, ProgressView {

    fun showCards (list: List<PaymentCardDataModel>)

    fun showEditMode (editMode: Boolean)

    /**
     * Runs once, so reattaching does not open the screen again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCrateCardScreen ()

}
