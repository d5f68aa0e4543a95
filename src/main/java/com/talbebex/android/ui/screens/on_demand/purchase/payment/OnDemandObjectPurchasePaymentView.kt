/*
 * Declares the calls a presenter can make on the on-demand object purchase payment screen, on top
 * of those inherited from BaseView and ProgressView. OnDemandObjectPurchasePaymentView$$State
 * applies the same strategies when it queues and replays these calls.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.payment

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for every method here without its own annotation, so a view attached late sees
 * only the newest call of each method.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OnDemandObjectPurchasePaymentView : BaseView, ProgressView {

    fun showOnDemandObject(
        onDemandObject: OnDemandObjectDataModel,
        onDemandObjectStatus: OnDemandObjectStatusDataModel,
        providerProfile: ProviderProfileDataModel
    )

    /**
     * onDemandObjectPurchase is nullable, so callers may pass null to show the object without a
     * purchase.
     */
    fun showOnDemandObjectPurchase(
        onDemandObjectPurchase: OnDemandObjectPurchaseDataModel?,
        providerProfile: ProviderProfileDataModel
    )

    fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>)

    fun showProvider(providerDataModel: ProviderProfileDataModel)

    fun enableAddCardButton(enable: Boolean)

    /**
     * One-shot, so the screen is not opened again when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToPaymentMethodPosition(pos: Int)

    fun updatePurchaseButtonState(enabled: Boolean)

    fun updatePurchaseButtonText(text: String)

    fun updateDiscountCodeRedeemVisibility(visible: Boolean)

    fun updateReceiptEmailAddressVisibility(visible: Boolean)

    /**
     * One-shot, so a recreated view does not repeat the purchase.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun makePurchase(paymentParams: PaymentParamsDataModel)
}
