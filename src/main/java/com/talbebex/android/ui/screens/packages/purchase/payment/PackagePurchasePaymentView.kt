/*
 * Declares the calls a presenter can make on the package purchase payment screen, with Moxy
 * strategy annotations that decide how each call is kept for views that attach later. Methods
 * without their own annotation take the interface default and keep only their newest call. The
 * four methods marked OneExecutionStateStrategy are delivered once.
 * PackagePurchasePaymentView$$State repeats these strategies in its command classes, so a change
 * here must be matched there.
 */
package com.talbebex.android.ui.screens.packages.purchase.payment

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for every method below that has no annotation of its own.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PackagePurchasePaymentView : BaseView, ProgressView {

    fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>)

    fun showPackage(packageDataModel: PackageDataModel)

    fun showMembershipPurchaseStatus(packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel)

    fun showProvider(providerDataModel: ProviderProfileDataModel)

    fun enableAddCardButton(enable: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventPackagesScreen(packagesPreviewLauncher: EventPackagesPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPaymentMethodPosition(pos: Int)

    fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?)

    fun showDiscountCodeErrorMessage(message: String?)

    fun updatePurchaseButtonState(enabled: Boolean)

    fun updateDiscountCodeRedeemVisibility(visible: Boolean)

    fun updateReceiptEmailAddressVisibility(visible: Boolean)

    fun updatePurchaseCost(costFormatted: String, isMembership: Boolean)

    /**
     * Marked one-time, so a purchase runs once and is not replayed when the view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun makePurchase(paymentParams: PaymentParamsDataModel)
}
