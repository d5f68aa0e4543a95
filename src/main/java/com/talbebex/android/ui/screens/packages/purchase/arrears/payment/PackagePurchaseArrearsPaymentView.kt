/*
 * Declares what the arrears-payment presenter can ask its view to show or do, and tells Moxy how
 * the view state should keep each call for views that attach later. The annotations choose between
 * replaying the latest value and delivering an action once.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears.payment

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method without its own annotation uses this strategy. The latest call replaces the earlier
 * queued call of the same method, and it is replayed whenever a view attaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PackagePurchaseArrearsPaymentView : BaseView, ProgressView {
    fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>)
    fun showPackage(packageDataModel: PackageDataModel)
    fun showPackagePurchase(
        packagePurchaseDataModel: PackagePurchaseDataModel,
        userProfileDataModel: UserProfileDataModel
    )

    fun showProvider(providerDataModel: ProviderProfileDataModel)
    fun showPayArrearsTerms(text: String)
    fun showFutureInstallmentsTerms(text: String?)
    fun enableAddCardButton(enable: Boolean)
    fun updateReceiptEmailAddressVisibility(visible: Boolean)
    fun updatePayArrearsButtonState(enabled: Boolean)
    fun updatePayArrearsButtonText(text: String)
    /**
     * This is delivered once and then dropped, so a recreated view does not open the
     * create-payments screen again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToPaymentMethodPosition(pos: Int)

    /**
     * Each call reaches the view once. If payArrears used the interface default instead, the
     * payment call would be replayed every time a view attaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun payArrears(paymentParams: PaymentParamsDataModel)
}
