/*
 * Records each call that a presenter makes on the arrears-payment view as a command object and
 * forwards it to the attached views, so a view that attaches later can be brought up to date. Each
 * interface method builds its command and passes it to viewCommands.beforeApply, which lets the
 * command's strategy put it in the queue. Then, only while a view is attached, the method calls
 * the same function on every view and passes the command to afterApply. Commands with
 * AddToEndSingleStrategy act as screen state: a new one replaces the queued one of the same kind,
 * so only the latest value is replayed. Commands with OneExecutionStateStrategy are one-shot
 * actions: they wait in the queue while no view is attached and are removed once delivered.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears.payment

import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" naming convention
class `PackagePurchaseArrearsPaymentView$$State` :
    MvpViewState<PackagePurchaseArrearsPaymentView>(),
    PackagePurchaseArrearsPaymentView {

    /**
     * Every method below follows this shape. The command is queued before delivery and even when
     * no view is attached, so the payment-method list still reaches a view that attaches later. A
     * second call with a new list replaces the queued one instead of adding a second entry.
     */
    override fun showPaymentMethods(paymentMethods: List<PaymentMethodDataModel>) {
        val command = ShowPaymentMethodsCommand(paymentMethods)
        // The strategy updates the queue here before any view sees the call. For this strategy,
        // that means any earlier showPaymentMethods command is dropped and this one is put at the
        // end.
        viewCommands.beforeApply(command)
        // hasNotView() is true while no view is attached. In that case delivery is skipped and the
        // queued command waits to be replayed through apply when a view attaches.
        if (!hasNotView()) {
            views.forEach { it.showPaymentMethods(paymentMethods) }
            // afterApply runs only after a real delivery. AddToEndSingleStrategy leaves the
            // command queued here, so a recreated view receives the same list again.
            viewCommands.afterApply(command)
        }
    }

    /**
     * The stored package is replayed to a newly attached view through ShowPackageCommand.apply,
     * which repeats this direct call with the same object.
     */
    override fun showPackage(packageDataModel: PackageDataModel) {
        val command = ShowPackageCommand(packageDataModel)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showPackage(packageDataModel) }
            viewCommands.afterApply(command)
        }
    }

    override fun showPackagePurchase(
        packagePurchaseDataModel: PackagePurchaseDataModel,
        userProfileDataModel: UserProfileDataModel
    ) {
        // Both models go into one command, so on replay the purchase and the user profile always
        // arrive together in one call, never one without the other.
        val command = ShowPackagePurchaseCommand(packagePurchaseDataModel, userProfileDataModel)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showPackagePurchase(packagePurchaseDataModel, userProfileDataModel) }
            viewCommands.afterApply(command)
        }
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerDataModel)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showProvider(providerDataModel) }
            viewCommands.afterApply(command)
        }
    }

    override fun showPayArrearsTerms(text: String) {
        val command = ShowPayArrearsTermsCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showPayArrearsTerms(text) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The nullable text is stored and replayed as it is. A call with null is queued like any other
     * and replaces an earlier non-null text, so a view attached afterwards receives null.
     */
    override fun showFutureInstallmentsTerms(text: String?) {
        val command = ShowFutureInstallmentsTermsCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showFutureInstallmentsTerms(text) }
            viewCommands.afterApply(command)
        }
    }

    override fun enableAddCardButton(enable: Boolean) {
        val command = EnableAddCardButtonCommand(enable)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.enableAddCardButton(enable) }
            viewCommands.afterApply(command)
        }
    }

    override fun updateReceiptEmailAddressVisibility(visible: Boolean) {
        val command = UpdateReceiptEmailAddressVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.updateReceiptEmailAddressVisibility(visible) }
            viewCommands.afterApply(command)
        }
    }

    override fun updatePayArrearsButtonState(enabled: Boolean) {
        val command = UpdatePayArrearsButtonStateCommand(enabled)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.updatePayArrearsButtonState(enabled) }
            viewCommands.afterApply(command)
        }
    }

    override fun updatePayArrearsButtonText(text: String) {
        val command = UpdatePayArrearsButtonTextCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.updatePayArrearsButtonText(text) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is a one-shot command. With no view attached it stays queued and is delivered on
     * attach. Once delivered, afterApply removes it, so recreating the view does not open the
     * screen a second time.
     */
    override fun showCreatePaymentsScreen(request: Int, showSavingOption: Boolean) {
        val command = ShowCreatePaymentsScreenCommand(request, showSavingOption)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showCreatePaymentsScreen(request, showSavingOption) }
            viewCommands.afterApply(command)
        }
    }

    override fun scrollToPaymentMethodPosition(pos: Int) {
        val command = ScrollToPaymentMethodPositionCommand(pos)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.scrollToPaymentMethodPosition(pos) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is handled like the screen launch above. If payArrears is called twice while no view is
     * attached, both commands stay queued and both reach the view on attach, because
     * OneExecutionStateStrategy appends without removing earlier entries of the same kind.
     */
    override fun payArrears(paymentParams: PaymentParamsDataModel) {
        val command = PayArrearsCommand(paymentParams)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.payArrears(paymentParams) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The call carries no data, but a new command object is still created each time, so each call
     * is queued and removed as its own entry.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.closeKeyboard() }
            viewCommands.afterApply(command)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
            viewCommands.afterApply(command)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
            viewCommands.afterApply(command)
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
        // All six arguments are captured in the command. A view that was not attached at call time
        // therefore gets the same title, texts, request code and colour flag when the popup is
        // replayed.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
            viewCommands.afterApply(command)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showToast(message) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Inside the function the vararg is an Array<out String>. The command stores that array, and
     * the delivery below spreads it back into separate arguments with the * operator.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showPermissionsPopup(request, *permissions) }
            viewCommands.afterApply(command)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showWebViewSimplePopup(url) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Progress is kept as state rather than as a one-shot action. Only the latest show value stays
     * queued, so a view attached during loading receives the current indicator state instead of
     * every toggle.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            views.forEach { it.showProgress(show) }
            viewCommands.afterApply(command)
        }
    }


    /**
     * Each command is an inner class and holds a reference to this view state. The string passed
     * to ViewCommand is the command's tag and matches the method name. apply is what the queue
     * calls when it replays the command to a view.
     */
    inner class ShowPaymentMethodsCommand internal constructor(val paymentMethods: List<PaymentMethodDataModel>) : ViewCommand<PackagePurchaseArrearsPaymentView>("showPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showPaymentMethods(paymentMethods)
        }
    }

    inner class ShowPackageCommand internal constructor(val packageDataModel: PackageDataModel) : ViewCommand<PackagePurchaseArrearsPaymentView>("showPackage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showPackage(packageDataModel)
        }
    }

    /**
     * The two models are kept as separate fields but are always applied in one call, in the same
     * order as the interface method takes them.
     */
    inner class ShowPackagePurchaseCommand internal constructor(val packagePurchaseDataModel: PackagePurchaseDataModel, val userProfileDataModel: UserProfileDataModel) : ViewCommand<PackagePurchaseArrearsPaymentView>("showPackagePurchase", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showPackagePurchase(packagePurchaseDataModel, userProfileDataModel)
        }
    }

    inner class ShowProviderCommand internal constructor(val providerDataModel: ProviderProfileDataModel) : ViewCommand<PackagePurchaseArrearsPaymentView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showProvider(providerDataModel)
        }
    }

    inner class ShowPayArrearsTermsCommand internal constructor(val text: String) : ViewCommand<PackagePurchaseArrearsPaymentView>("showPayArrearsTerms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showPayArrearsTerms(text)
        }
    }

    inner class ShowFutureInstallmentsTermsCommand internal constructor(val text: String?) : ViewCommand<PackagePurchaseArrearsPaymentView>("showFutureInstallmentsTerms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showFutureInstallmentsTerms(text)
        }
    }

    inner class EnableAddCardButtonCommand internal constructor(val enable: Boolean) : ViewCommand<PackagePurchaseArrearsPaymentView>("enableAddCardButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.enableAddCardButton(enable)
        }
    }

    inner class UpdateReceiptEmailAddressVisibilityCommand internal constructor(val visible: Boolean) : ViewCommand<PackagePurchaseArrearsPaymentView>("updateReceiptEmailAddressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.updateReceiptEmailAddressVisibility(visible)
        }
    }

    inner class UpdatePayArrearsButtonStateCommand internal constructor(val enabled: Boolean) : ViewCommand<PackagePurchaseArrearsPaymentView>("updatePayArrearsButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.updatePayArrearsButtonState(enabled)
        }
    }

    inner class UpdatePayArrearsButtonTextCommand internal constructor(val text: String) : ViewCommand<PackagePurchaseArrearsPaymentView>("updatePayArrearsButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.updatePayArrearsButtonText(text)
        }
    }

    /**
     * With OneExecutionStateStrategy, apply runs for a queued command either at direct delivery or
     * at the first attach. After that, afterApply takes the command out of the queue.
     */
    inner class ShowCreatePaymentsScreenCommand internal constructor(val request: Int, val showSavingOption: Boolean) : ViewCommand<PackagePurchaseArrearsPaymentView>("showCreatePaymentsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showCreatePaymentsScreen(request, showSavingOption)
        }
    }

    /**
     * The position is stored as given and is not checked against the list size. A scroll requested
     * while no view is attached happens once, when a view attaches.
     */
    inner class ScrollToPaymentMethodPositionCommand internal constructor(val pos: Int) : ViewCommand<PackagePurchaseArrearsPaymentView>("scrollToPaymentMethodPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.scrollToPaymentMethodPosition(pos)
        }
    }

    /**
     * paymentParams stays held by this command until delivery. If payArrears is called while the
     * view is detached, the view's payArrears runs with these same params on the next attach.
     */
    inner class PayArrearsCommand internal constructor(val paymentParams: PaymentParamsDataModel) : ViewCommand<PackagePurchaseArrearsPaymentView>("payArrears", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.payArrears(paymentParams)
        }
    }

    inner class CloseKeyboardCommand internal constructor() : ViewCommand<PackagePurchaseArrearsPaymentView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackagePurchaseArrearsPaymentView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand internal constructor(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackagePurchaseArrearsPaymentView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand internal constructor(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<PackagePurchaseArrearsPaymentView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand internal constructor(val message: String) : ViewCommand<PackagePurchaseArrearsPaymentView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showToast(message)
        }
    }

    /**
     * permissions holds the array captured at call time. apply spreads it, so the view receives
     * the same argument list the presenter passed.
     */
    inner class ShowPermissionsPopupCommand internal constructor(val request: Int, val permissions: Array<out String>) : ViewCommand<PackagePurchaseArrearsPaymentView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand internal constructor(val url: String) : ViewCommand<PackagePurchaseArrearsPaymentView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Unlike the popup, toast and keyboard commands, this command uses AddToEndSingleStrategy, so
     * only the last progress value is kept for replay.
     */
    inner class ShowProgressCommand internal constructor(val show: Boolean) : ViewCommand<PackagePurchaseArrearsPaymentView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PackagePurchaseArrearsPaymentView) {
            mvpView.showProgress(show)
        }
    }
}
