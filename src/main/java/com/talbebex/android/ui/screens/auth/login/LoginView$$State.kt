/*
 * Records each LoginView call as a command object and passes it on to every attached view, so
 * views that attach later can be replayed the commands still held. Each override follows the same
 * order. It builds a command and hands it to viewCommands.beforeApply so the command's strategy
 * can update the queue. It returns early when no view is attached, and otherwise calls the same
 * method on each view and then reports to afterApply. The inner command classes hold the call's
 * arguments together with the strategy class, and their apply re-invokes the method when the queue
 * is replayed. Under Moxy, OneExecutionStateStrategy commands are dropped after one execution,
 * while AddToEndSingleStrategy keeps only the newest command of its kind.
 */
package com.talbebex.android.ui.screens.auth.login

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state of LoginView by this exact class name.
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    /**
     * AddToEndSingleStrategy keeps only the latest highlight call: after (true, false) and then
     * (false, false), just the second stays queued, so a reattached view gets the current error
     * state.
     */
    override fun highlightFormErrors(showEmail: Boolean, shopPassword: Boolean) {
        val command = HighlightFormErrorsCommand(showEmail, shopPassword)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue as beforeApply left
        // it and is applied once a view attaches; a one-shot command issued while detached
        // therefore still runs once later.
        if (hasNotView())
            return

        views.forEach { it.highlightFormErrors(showEmail, shopPassword) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class given to ViewCommand decide how beforeApply and afterApply
     * treat this command in the queue.
     */
    inner class HighlightFormErrorsCommand(val showEmail: Boolean, val shopPassword: Boolean)
        : ViewCommand<LoginView>("highlightFormErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.highlightFormErrors(showEmail, shopPassword)
        }
    }

    /**
     * One-shot: once executed it is removed, so a view recreated afterwards does not close itself
     * again on replay.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.closeWithSuccess() }

        viewCommands.afterApply(command)
    }

    inner class CloseWithSuccessCommand : ViewCommand<LoginView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.closeWithSuccess()
        }
    }

    /**
     * Also one-shot, so navigating to the sign-up steps is not repeated when a view reattaches.
     */
    override fun showSignUpSteps() {
        val command = ShowSignUpStepsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showSignUpSteps() }

        viewCommands.afterApply(command)
    }

    inner class ShowSignUpStepsCommand : ViewCommand<LoginView>("showSignUpSteps", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showSignUpSteps()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<LoginView>("closeKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Popups and toasts use OneExecutionStateStrategy, so each one is shown a single time rather
     * than again on every reattach.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<LoginView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }


    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<LoginView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * The command stores all six arguments, so replaying it to a view that attached later shows
     * the same popup with the same requestCode.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<LoginView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String)
        : ViewCommand<LoginView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The vararg arrives here as an Array; the command keeps that array and spreads it back with *
     * both here and in apply.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<LoginView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<LoginView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * AddToEndSingleStrategy: after showProgress(true) and then showProgress(false), only the
     * false call stays queued, so a view attaching later does not show progress.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<LoginView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showProgress(show)
        }
    }
}
