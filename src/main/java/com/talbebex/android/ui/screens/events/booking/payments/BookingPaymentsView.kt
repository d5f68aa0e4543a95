/*
 * Declares what the presenter may ask the booking payments screen to do and, through
 * StateStrategyType, how each request is kept for views that attach later.
 * BookingPaymentsView$$State implements it with one command class per method, and the strategies
 * there match these annotations.
 */
package com.talbebex.android.ui.screens.events.booking.payments

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher

import java.util.HashMap

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The class-level strategy applies to every method here without its own annotation. For those
 * methods, the latest call is kept and replayed when a view attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BookingPaymentsView : BaseView, ProgressView {
    /**
     * Overloaded by the Boolean version below. Each overload has its own command class in the
     * state class, so neither replaces the other in the queue.
     */
    fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>, featureFlag: HashMap<String, Boolean>)
    fun showPaymentMethods(show: Boolean)
    fun showPaymentMethodsProgress(show: Boolean)
    fun showEvent(event: EventDataModel)
    fun showBuyNewPackages(canBuyPackages: Boolean)
    fun showProvider(providerDataModel: ProviderProfileDataModel)
    fun enableAddCardButton(enable: Boolean)
    /**
     * These four methods override the default with OneExecutionStateStrategy. Each call is
     * delivered once and then dropped, so recreating the view does not repeat it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCreatePaymentsScreen()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEventPackagesScreen(packagesPreviewLauncher: EventPackagesPreviewLauncher)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToPaymentMethodPosition(pos: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun makeBooking(paymentParams: PaymentParamsDataModel)
    fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?)
    fun showDiscountCodeErrorMessage(message: String?)
    fun updateDiscountCodeRedeemVisibility(show: Boolean, visible: Boolean)
    fun updateReceiptEmailAddressVisibility(visible: Boolean)
    fun updateTicketPriceVisibility(show: Boolean, visible: Boolean)
    fun updateBookButtonState(enabled: Boolean)
    fun updateBookButtonText(text: String)
    fun updateBookingCost(cost: String)
}
