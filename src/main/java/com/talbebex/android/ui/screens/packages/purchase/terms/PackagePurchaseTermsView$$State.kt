/*
 * Moxy view state for the terms screen. Each view method wraps its arguments in a command, lets
 * the command queue apply that command's strategy, then forwards the call to every attached view;
 * views that attach later get the retained commands replayed. The screen's own display commands
 * use AddToEndSingleStrategy, which keeps only the newest command per tag. Navigation, keyboard,
 * popup, toast, permission and web view commands use OneExecutionStateStrategy and are delivered
 * once.
 */
package com.talbebex.android.ui.screens.packages.purchase.terms

import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PackagePurchaseTermsView$$State` : MvpViewState<PackagePurchaseTermsView>(), PackagePurchaseTermsView {

    /**
     * The command is queued before the view check, so a call made while no view is attached is not
     * lost and is replayed on attach. afterApply runs only when views received the call right now.
     */
    override fun showTermsText(text: String?) {
        val command = ShowTermsTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTermsText(text) }

        viewCommands.afterApply(command)
    }

    override fun showMembershipPurchaseStatus(packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel) {
        val command = ShowMembershipPurchaseStatusCommand(packagePurchaseStatus)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMembershipPurchaseStatus(packagePurchaseStatus) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: enableNextButton(false) then enableNextButton(true) while detached leaves only the
     * true command queued, because AddToEndSingleStrategy replaces the earlier command with the
     * same tag.
     */
    override fun enableNextButton(enabled: Boolean) {
        val command = EnableNextButtonCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.enableNextButton(enabled) }

        viewCommands.afterApply(command)
    }

    /**
     * The presenter computes the title on each attach, and AddToEndSingleStrategy keeps just the
     * newest one.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the navigation command stays queued and is delivered on the next
     * attach. Once it is applied, afterApply lets OneExecutionStateStrategy drop it, so a
     * recreated view does not navigate again.
     */
    override fun showNextScreen(termsAgreed: Boolean) {
        val command = ShowNextScreenCommand(termsAgreed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNextScreen(termsAgreed) }

        viewCommands.afterApply(command)
    }
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * Popup commands are one-shot: a popup shown once is not shown again when the view is
     * recreated.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        // All six arguments are captured so that a replayed popup matches the original call
        // exactly.
        val command = ShowConfirmationPopupCommand(
            title, message, positive, negative, requestCode, actionColorOnNegative
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while no view is attached is still shown once, on the next attach.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg parameter arrives as an Array<out String>. It is stored as that array and spread
     * back with * when forwarded, both here and in the command.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag that AddToEndSingleStrategy compares, so two
     * command classes sharing a tag would replace each other. The class reference selects the
     * strategy for each command.
     */
    inner class ShowTermsTextCommand(val text: String?) : ViewCommand<PackagePurchaseTermsView>("showTermsText", AddToEndSingleStrategy::class.java) {

        /**
         * apply is how Moxy replays a queued command onto a view that attaches after the original
         * call.
         */
        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showTermsText(text)
        }
    }

    /**
     * Holds the status model object as passed in; a later status replaces this command in the
     * queue.
     */
    inner class ShowMembershipPurchaseStatusCommand(val packagePurchaseStatus: PackageMembershipPurchaseStatusDataModel) : ViewCommand<PackagePurchaseTermsView>("showMembershipPurchaseStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showMembershipPurchaseStatus(packagePurchaseStatus)
        }
    }

    inner class EnableNextButtonCommand(val enabled: Boolean) : ViewCommand<PackagePurchaseTermsView>("enableNextButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.enableNextButton(enabled)
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<PackagePurchaseTermsView>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showTitle(title)
        }
    }

    /**
     * OneExecutionStateStrategy here matches the per-method annotation on showNextScreen, which
     * overrides the interface default.
     */
    inner class ShowNextScreenCommand(val termsAgreed: Boolean) : ViewCommand<PackagePurchaseTermsView>("showNextScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showNextScreen(termsAgreed)
        }
    }

    /**
     * Carries no data. This and the remaining command classes forward the BaseView calls with
     * OneExecutionStateStrategy.
     */
    inner class CloseKeyboardCommand : ViewCommand<PackagePurchaseTermsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackagePurchaseTermsView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<PackagePurchaseTermsView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<PackagePurchaseTermsView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<PackagePurchaseTermsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<PackagePurchaseTermsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Holds the url as given; like the other one-shot commands, it is removed after it has been
     * applied to a view.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<PackagePurchaseTermsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PackagePurchaseTermsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
