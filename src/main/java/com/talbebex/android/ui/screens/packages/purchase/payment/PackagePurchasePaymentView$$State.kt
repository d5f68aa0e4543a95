/*
 * Records each call a presenter makes on the payment view as a command object and forwards it to
 * every attached view, so a view that attaches later, or reattaches after being recreated, can be
 * brought up to date by replaying the queued commands. Every public method keeps the same order:
 * build the command, let viewCommands apply its strategy in beforeApply, return early when no view
 * is attached, call the method on each attached view, then call afterApply. AddToEndSingleStrategy
 * commands keep only the newest call of their kind as lasting screen state.
 * OneExecutionStateStrategy commands are dropped once a view has run them, so navigation, popups,
 * purchases and toasts fire once.
 */
package com.talbebex.android.ui.screens.packages.purchase.payment

import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can hold this object in place of a real
 * view; viewCommands, views and hasNotView come from MvpViewState.
 */
class `PackagePurchasePaymentView$$State` : MvpViewState<PackagePurchasePaymentView>(),
    PackagePurchasePaymentView {

    /**
     * Queues the list and pushes it to any attached views; every method below follows this same
     * pattern.
     */
    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        val command = ShowPaymentMethodsCommand(paymentMethods)
        // beforeApply must run before the attachment check, so a call made while the screen is
        // detached still lands in the queue and is replayed on attach. Under
        // AddToEndSingleStrategy it first drops any earlier queued ShowPaymentMethodsCommand, so
        // two calls made while detached leave only the second list.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, leaving the command queued and skipping
        // afterApply.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly, not through the command's apply.
        views.forEach { it.showPaymentMethods(paymentMethods) }

        // afterApply runs only once the views have handled the call; under this strategy the
        // command stays queued for views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments so the same call can be replayed later; the string passed to ViewCommand
     * is the command's tag and must match the method name.
     */
    inner class ShowPaymentMethodsCommand(
        val paymentMethods: List<PaymentMethodDataModel>
    ) : ViewCommand<PackagePurchasePaymentView>("showPaymentMethods", AddToEndSingleStrategy::class.java) {

        /**
         * Runs when queued commands are replayed onto a newly attached view.
         */
        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showPaymentMethods(paymentMethods)
        }
    }

    /**
     * Same flow as showPaymentMethods; only the newest package stays queued.
     */
    override fun showPackage(packageDataModel: PackageDataModel) {
        val command = ShowPackageCommand(packageDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPackage(packageDataModel) }

        viewCommands.afterApply(command)
    }

    inner class ShowPackageCommand(
        val packageDataModel: PackageDataModel
    ) : ViewCommand<PackagePurchasePaymentView>("showPackage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showPackage(packageDataModel)
        }
    }

    override fun showMembershipPurchaseStatus(packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel) {
        val command = ShowMembershipPurchaseStatusCommand(packagePurchaseStatus)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMembershipPurchaseStatus(packagePurchaseStatus) }

        viewCommands.afterApply(command)
    }

    inner class ShowMembershipPurchaseStatusCommand(
        val packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel
    ) : ViewCommand<PackagePurchasePaymentView>("showMembershipPurchaseStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showMembershipPurchaseStatus(packagePurchaseStatus)
        }
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerDataModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProvider(providerDataModel) }

        viewCommands.afterApply(command)
    }

    inner class ShowProviderCommand(
        val providerDataModel: ProviderProfileDataModel
    ) : ViewCommand<PackagePurchasePaymentView>("showProvider", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showProvider(providerDataModel)
        }
    }

    /**
     * Example: enableAddCardButton(false) then enableAddCardButton(true) while detached leaves one
     * command, so an attaching view sees only enable = true.
     */
    override fun enableAddCardButton(enable: Boolean) {
        val command = EnableAddCardButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.enableAddCardButton(enable) }

        viewCommands.afterApply(command)
    }

    inner class EnableAddCardButtonCommand(
        val enable: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("enableAddCardButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.enableAddCardButton(enable)
        }
    }

    /**
     * One-time action: if no view is attached the command waits in the queue until one attaches,
     * runs there once, and is then removed, so the screen is not opened again on a later reattach.
     */
    override fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean) {
        val command = ShowCreatePaymentsScreenCommand(request, showSavingOption)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCreatePaymentsScreen(request, showSavingOption) }

        viewCommands.afterApply(command)
    }

    /**
     * request and showSavingOption are stored together so a delayed replay passes the same pair.
     */
    inner class ShowCreatePaymentsScreenCommand(
        val request: Int,
        val showSavingOption: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("showCreatePaymentsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showCreatePaymentsScreen(request, showSavingOption)
        }
    }

    /**
     * Same one-time flow as showCreatePaymentsScreen, carrying the launcher object to the view.
     */
    override fun showEventPackagesScreen(packagesPreviewLauncher: EventPackagesPreviewLauncher) {
        val command = ShowEventPackagesScreenCommand(packagesPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEventPackagesScreen(packagesPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowEventPackagesScreenCommand(
        val packagesPreviewLauncher: EventPackagesPreviewLauncher
    ) : ViewCommand<PackagePurchasePaymentView>("showEventPackagesScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showEventPackagesScreen(packagesPreviewLauncher)
        }
    }

    /**
     * A scroll is one-shot: a position requested while detached is applied once by the next view
     * to attach and not replayed after that.
     */
    override fun scrollToPaymentMethodPosition(pos: Int) {
        val command = ScrollToPaymentMethodPositionCommand(pos)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.scrollToPaymentMethodPosition(pos) }

        viewCommands.afterApply(command)
    }

    inner class ScrollToPaymentMethodPositionCommand(
        val pos: Int
    ) : ViewCommand<PackagePurchasePaymentView>("scrollToPaymentMethodPosition", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.scrollToPaymentMethodPosition(pos)
        }
    }

    /**
     * A null discountCodeValid is queued like any other value; since only the newest
     * ApplyDiscountCodeCommand is kept, a real code followed by applyDiscountCode(null) leaves an
     * attaching view with only the null.
     */
    override fun applyDiscountCode(discountCodeValid: DiscountCodeValidDataModel?) {
        val command = ApplyDiscountCodeCommand(discountCodeValid)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.applyDiscountCode(discountCodeValid) }

        viewCommands.afterApply(command)
    }

    inner class ApplyDiscountCodeCommand(
        val discountCodeValid: DiscountCodeValidDataModel?
    ) : ViewCommand<PackagePurchasePaymentView>("applyDiscountCode", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.applyDiscountCode(discountCodeValid)
        }
    }

    /**
     * message may be null and is forwarded unchanged; it is kept as state, so an attaching view
     * sees the last message sent.
     */
    override fun showDiscountCodeErrorMessage(message: String?) {
        val command = ShowDiscountCodeErrorMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDiscountCodeErrorMessage(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowDiscountCodeErrorMessageCommand(
        val message: String?
    ) : ViewCommand<PackagePurchasePaymentView>("showDiscountCodeErrorMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showDiscountCodeErrorMessage(message)
        }
    }

    /**
     * Example: updatePurchaseButtonState(true) then updatePurchaseButtonState(false) while
     * detached leaves only enabled = false in the queue.
     */
    override fun updatePurchaseButtonState(enabled: Boolean) {
        val command = UpdatePurchaseButtonStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updatePurchaseButtonState(enabled) }

        viewCommands.afterApply(command)
    }

    inner class UpdatePurchaseButtonStateCommand(
        val enabled: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("updatePurchaseButtonState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.updatePurchaseButtonState(enabled)
        }
    }

    /**
     * Visibility flag kept as state; the newest value wins.
     */
    override fun updateDiscountCodeRedeemVisibility(visible: Boolean) {
        val command = UpdateDiscountCodeRedeemVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateDiscountCodeRedeemVisibility(visible) }

        viewCommands.afterApply(command)
    }

    inner class UpdateDiscountCodeRedeemVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("updateDiscountCodeRedeemVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.updateDiscountCodeRedeemVisibility(visible)
        }
    }

    /**
     * Kept separately from the discount code visibility, since each command class is replaced only
     * by its own kind.
     */
    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        val command = UpdateReceiptEmailAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateReceiptEmailAddressVisibility(visible) }

        viewCommands.afterApply(command)
    }

    inner class UpdateReceiptEmailAddressVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("updateReceiptEmailAddressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.updateReceiptEmailAddressVisibility(visible)
        }
    }

    /**
     * Both values travel in one command, so a newer call replaces the pair together rather than
     * each value on its own.
     */
    override fun updatePurchaseCost(costFormatted: String, isMembership: Boolean) {
        val command = UpdatePurchaseCostCommand(costFormatted, isMembership)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updatePurchaseCost(costFormatted, isMembership) }

        viewCommands.afterApply(command)
    }

    inner class UpdatePurchaseCostCommand(
        val costFormatted: String,
        val isMembership: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("updatePurchaseCost", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.updatePurchaseCost(costFormatted, isMembership)
        }
    }

    /**
     * One-shot: a purchase requested while no view is attached waits for the next view, runs once
     * and is dropped, so it is not started again on a later reattach.
     */
    override fun makePurchase(paymentParams: PaymentParamsDataModel) {
        val command = MakePurchaseCommand(paymentParams)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.makePurchase(paymentParams) }

        viewCommands.afterApply(command)
    }

    inner class MakePurchaseCommand(
        val paymentParams: PaymentParamsDataModel
    ) : ViewCommand<PackagePurchasePaymentView>("makePurchase", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.makePurchase(paymentParams)
        }
    }

    /**
     * Takes no arguments, so its command class has an empty constructor.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }


    inner class CloseKeyboardCommand(
    ) : ViewCommand<PackagePurchasePaymentView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Passes the launcher by name; the result is the same as the positional calls elsewhere.
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher = defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }


    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<PackagePurchasePaymentView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Same one-time flow as showSimplePopup, kept as a separate command type.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ) : ViewCommand<PackagePurchasePaymentView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six values are stored together so a popup shown after a delay keeps the same texts,
     * requestCode and actionColorOnNegative.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    /**
     * A toast requested while detached is shown once by the next view to attach, not on every
     * reattach.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<PackagePurchasePaymentView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Inside the method permissions is an Array<out String>; it is stored in the command as is and
     * spread back with * both here and on replay.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    /**
     * The array field keeps the vararg values so apply can spread them again.
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>
    ): ViewCommand<PackagePurchasePaymentView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * url is passed to the view unchanged, once.
     */
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<PackagePurchasePaymentView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Unlike the popups and toasts, progress is kept as state: showProgress(true) then
     * showProgress(false) while detached leaves only show = false, which is what an attaching view
     * receives.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(
        val show: Boolean
    ) : ViewCommand<PackagePurchasePaymentView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchasePaymentView) {
            mvpView.showProgress(show)
        }
    }
}
