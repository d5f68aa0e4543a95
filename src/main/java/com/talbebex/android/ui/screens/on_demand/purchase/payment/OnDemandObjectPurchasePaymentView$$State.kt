/*
 * Records each call made to OnDemandObjectPurchasePaymentView as a Moxy ViewCommand, so that it
 * reaches the views attached now and can be replayed to views that attach later. Each method
 * builds its command and hands it to viewCommands.beforeApply, so the command's strategy can
 * update the queue. It returns early when no view is attached, which leaves the command queued;
 * otherwise it calls every attached view directly and then afterApply. AddToEndSingleStrategy
 * keeps only the newest command of a kind, so screen state such as the button text survives
 * recreation, while OneExecutionStateStrategy drops a command once applied, so one-off actions
 * such as toasts run once.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.payment

import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements every method of the view interface so the presenter can hold it in place of a real
 * view; views and viewCommands are inherited from MvpViewState.
 */
class `OnDemandObjectPurchasePaymentView$$State` : MvpViewState<OnDemandObjectPurchasePaymentView>(), OnDemandObjectPurchasePaymentView {

    /**
     * Stores the progress flag under the tag showProgress; with AddToEndSingleStrategy a new call
     * replaces any queued ShowProgressCommand, so a view attached after showProgress(true) then
     * showProgress(false) receives only false.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            // Runs when the queued command is replayed to a view that attaches later; the live
            // path below calls the views directly instead.
            mvpView.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        // The strategy edits the queue before any view is touched, so the command is stored even
        // when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the command waits in the queue for replay; afterApply is skipped,
        // so a one-shot command is not removed yet.
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so the command stays
        // for views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the URL popup is shown once and, after afterApply removes it, is not replayed when
     * the view is recreated.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showWebViewSimplePopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWebViewSimplePopup(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the vararg as an array, because a command must hold its arguments until it is
     * replayed.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showPermissionsPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            // The spread operator turns the stored array back into separate vararg arguments.
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPermissionsPopup(request, *permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * A toast issued while no view is attached is shown once on the next attach and then dropped
     * from the queue.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showToast", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores all six arguments so that a replay shows the same popup; being one-shot, it is not
     * replayed after it has been delivered.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showConfirmationPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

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
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    /**
     * The launcher is held by reference until the command runs, so it stays reachable while the
     * command is queued.
     */
    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showErrorPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot pattern as the error popup command, under the tag showSimplePopup.
     */
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showSimplePopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; closing the keyboard is an action, so it is one-shot rather than kept as
     * state.
     */
    inner class CloseKeyboardCommand : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "closeKeyboard", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: once delivered, the purchase request is removed from the queue, so recreating the
     * view does not start the payment again.
     */
    inner class MakePurchaseCommand(
        val paymentParams: PaymentParamsDataModel
    ) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "makePurchase", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.makePurchase(paymentParams)
        }
    }

    /**
     * Reaches every attached view at once; if none is attached, the purchase waits in the queue
     * for the next view.
     */
    override fun makePurchase(paymentParams: PaymentParamsDataModel) {
        val command = MakePurchaseCommand(paymentParams)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.makePurchase(paymentParams) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest visibility value for views that attach later.
     */
    inner class UpdateReceiptEmailAddressVisibilityCommand(val visible: Boolean) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "updateReceiptEmailAddressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.updateReceiptEmailAddressVisibility(visible)
        }
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        val command = UpdateReceiptEmailAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateReceiptEmailAddressVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Same latest-value-wins rule as the receipt email visibility command.
     */
    inner class UpdateDiscountCodeRedeemVisibilityCommand(val visible: Boolean) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "updateDiscountCodeRedeemVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.updateDiscountCodeRedeemVisibility(visible)
        }
    }

    override fun updateDiscountCodeRedeemVisibility(visible: Boolean) {
        val command = UpdateDiscountCodeRedeemVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateDiscountCodeRedeemVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * A newer text replaces the queued one; for example, calls with "A" then "B" leave only "B"
     * for a recreated view.
     */
    inner class UpdatePurchaseButtonTextCommand(val text: String) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "updatePurchaseButtonText", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.updatePurchaseButtonText(text)
        }
    }

    override fun updatePurchaseButtonText(text: String) {
        val command = UpdatePurchaseButtonTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updatePurchaseButtonText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * The enabled flag is screen state, so it uses AddToEndSingleStrategy and survives recreation
     * of the view.
     */
    inner class UpdatePurchaseButtonStateCommand(val enabled: Boolean) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "updatePurchaseButtonState", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.updatePurchaseButtonState(enabled)
        }
    }

    override fun updatePurchaseButtonState(enabled: Boolean) {
        val command = UpdatePurchaseButtonStateCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updatePurchaseButtonState(enabled) }
        viewCommands.afterApply(command)
    }

    /**
     * Scrolling is one-shot, so a recreated view is not scrolled to pos again.
     */
    inner class ScrollToPaymentMethodPositionCommand(val pos: Int) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "scrollToPaymentMethodPosition", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.scrollToPaymentMethodPosition(pos)
        }
    }

    override fun scrollToPaymentMethodPosition(pos: Int) {
        val command = ScrollToPaymentMethodPositionCommand(pos)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.scrollToPaymentMethodPosition(pos) }
        viewCommands.afterApply(command)
    }

    /**
     * Opening the create-payments screen is one-shot, so a recreated view does not open it a
     * second time.
     */
    inner class ShowCreatePaymentsScreenCommand(
        val request: Int,
        val showSavingOption: Boolean
    ) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showCreatePaymentsScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showCreatePaymentsScreen(request, showSavingOption)
        }
    }

    override fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean) {
        val command = ShowCreatePaymentsScreenCommand(request, showSavingOption)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCreatePaymentsScreen(request, showSavingOption) }
        viewCommands.afterApply(command)
    }

    /**
     * The latest enable flag wins for views attached later.
     */
    inner class EnableAddCardButtonCommand(val enable: Boolean) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "enableAddCardButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.enableAddCardButton(enable)
        }
    }

    override fun enableAddCardButton(enable: Boolean) {
        val command = EnableAddCardButtonCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.enableAddCardButton(enable) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the most recent provider profile for replay.
     */
    inner class ShowProviderCommand(val providerDataModel: ProviderProfileDataModel) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showProvider", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showProvider(providerDataModel)
        }
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        // Building the command first means the provider is queued even when no view is attached
        // yet.
        val command = ShowProviderCommand(providerDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProvider(providerDataModel) }
        viewCommands.afterApply(command)
    }

    /**
     * The list is held by reference, and each replay hands that same list object to the view.
     */
    inner class ShowPaymentMethodsCommand(val paymentMethods: List<PaymentMethodDataModel>) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showPaymentMethods", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showPaymentMethods(paymentMethods)
        }
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        val command = ShowPaymentMethodsCommand(paymentMethods)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPaymentMethods(paymentMethods) }
        viewCommands.afterApply(command)
    }

    /**
     * onDemandObjectPurchase may be null; it is stored and passed to the view as null.
     */
    inner class ShowOnDemandObjectPurchaseCommand(
        val onDemandObjectPurchase: OnDemandObjectPurchaseDataModel?,
        val providerProfile: ProviderProfileDataModel
    ) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showOnDemandObjectPurchase", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showOnDemandObjectPurchase(onDemandObjectPurchase, providerProfile)
        }
    }

    override fun showOnDemandObjectPurchase(
        onDemandObjectPurchase: OnDemandObjectPurchaseDataModel?,
        providerProfile: ProviderProfileDataModel
    ) {
        val command = ShowOnDemandObjectPurchaseCommand(onDemandObjectPurchase, providerProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnDemandObjectPurchase(onDemandObjectPurchase, providerProfile) }
        viewCommands.afterApply(command)
    }

    /**
     * Replaced as one unit: a new call overwrites the object, status and profile together, since
     * only the newest command of this kind is kept.
     */
    inner class ShowOnDemandObjectCommand(
        val onDemandObject: OnDemandObjectDataModel,
        val onDemandObjectStatus: OnDemandObjectStatusDataModel,
        val providerProfile: ProviderProfileDataModel
    ) : ViewCommand<OnDemandObjectPurchasePaymentView>(
        "showOnDemandObject", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnDemandObjectPurchasePaymentView) {
            mvpView.showOnDemandObject(onDemandObject, onDemandObjectStatus, providerProfile)
        }
    }

    override fun showOnDemandObject(
        onDemandObject: OnDemandObjectDataModel,
        onDemandObjectStatus: OnDemandObjectStatusDataModel,
        providerProfile: ProviderProfileDataModel
    ) {
        val command = ShowOnDemandObjectCommand(onDemandObject, onDemandObjectStatus, providerProfile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOnDemandObject(onDemandObject, onDemandObjectStatus, providerProfile) }
        // Leaves the command queued, so a recreated view redraws the latest object.
        viewCommands.afterApply(command)
    }
}
