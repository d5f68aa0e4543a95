/*
 * Buffers and forwards every CancellationPolicyView call for a presenter: each override wraps its
 * arguments in a ViewCommand, registers it with viewCommands, then calls the same method on every
 * attached view. Each command carries its method tag and a Moxy state strategy.
 * AddToEndSingleStrategy keeps only the latest command per tag so it can be replayed when a view
 * attaches. OneExecutionStateStrategy commands are meant to run on a view once. Because the early
 * return skips afterApply, a command issued while no view is attached stays queued, and its apply
 * method delivers it later.
 */
package com.talbebex.android.ui.screens.events.booking.cancellation

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CancellationPolicyView$$State` : MvpViewState<CancellationPolicyView>(), CancellationPolicyView {

    override fun cancellationText(text: String, businessName: String) {
        val command = CancellationTextCommand(text, businessName)

        // beforeApply comes before the view check so the command is recorded even when no view is
        // attached at the moment of the call.
        viewCommands.beforeApply(command)

        // With no view attached, return before afterApply, so the command stays in the queue until
        // a view attaches and it is applied through the command's apply method.
        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.cancellationText(text, businessName) }

        // afterApply lets the command's strategy update the queue once all attached views have run
        // it; for one-execution commands this is where they leave the queue.
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showToast(message) }

        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives here as an array and is kept in the command, then spread again with *
        // whenever it is forwarded to a view.
        val command = ShowPermissionsPopupCommand(request, permissions)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    /**
     * Progress uses AddToEndSingleStrategy, so only the latest flag survives: showProgress(true)
     * followed by showProgress(false) while detached leaves only false to replay.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: CancellationPolicyView -> view.showProgress(show) }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier showProgress command in the queue, so a reattached view restores just
     * the current progress state.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<CancellationPolicyView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Like the other one-execution commands here, this popup runs once on a view and is not
     * replayed on later reattaches.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<CancellationPolicyView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * The permissions array and request code are kept together so a delayed delivery asks for the
     * same permissions with the same request code.
     */
    inner class ShowPermissionsPopupCommand(val request: Int,
                                            val permissions: Array<out String>) : ViewCommand<CancellationPolicyView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CancellationPolicyView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Holds every popup argument so a popup delivered to a view later is shown with exactly the
     * values passed at call time.
     */
    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean) : ViewCommand<CancellationPolicyView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CancellationPolicyView>("showErrorPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<CancellationPolicyView>("showSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<CancellationPolicyView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Keeps only the latest text and business name pair, so a view that attaches again shows the
     * most recent cancellation text instead of older ones.
     */
    inner class CancellationTextCommand(val text: String, val businessName: String) : ViewCommand<CancellationPolicyView>("cancellationText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CancellationPolicyView) {
            mvpView.cancellationText(text, businessName)
        }
    }
}
