/*
 * Records every SignUpView call as a Moxy command and forwards it to the attached views, so a view
 * that attaches later still receives what it missed. Each override builds its command, lets
 * viewCommands apply that command's strategy to the queue, and returns early when no view is
 * attached. Otherwise it calls every view and then afterApply. Progress commands keep only the
 * latest value, while all other commands are one-shot and leave the queue once delivered.
 * SignUpPresenter's provider returns an instance of this class as the presenter's state.
 */
package com.talbebex.android.ui.screens.auth.sign_up

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SignUpView itself, so the presenter can call view methods on it without knowing
 * whether any screen is currently attached.
 */
open class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()
        // beforeApply runs before the hasNotView check so the command is queued by its strategy
        // even with no view attached; without it, calls made while the screen is detached would be
        // lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeWithSuccess() }
        // afterApply is reached only after delivery; under the one-execution strategy it drops the
        // command from the queue so a view attached later does not receive it a second time.
        viewCommands.afterApply(command)
    }

    override fun showSignUpSteps() {
        val command = ShowSignUpStepsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpSteps() }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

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

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as Array<out String> and is stored in the command, and apply spreads
        // it back so a replayed call passes the same permissions.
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
     * The presenter calls this with true when sign-up starts and with false on error, and both
     * calls build a ShowProgressCommand.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy removes any earlier progress command before adding this one and keeps
     * it after delivery, so a reattached view is restored to the last value: showProgress(true)
     * then showProgress(false) while detached leaves one command with show = false.
     */
    inner class ShowProgressCommand internal constructor(
            val show: Boolean)
        : ViewCommand<SignUpView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * One-shot: if no view is attached the popup waits in the queue, opens once on the next
     * attach, and is then removed.
     */
    inner class ShowWebViewSimplePopupCommand internal constructor(
            val url: String)
        : ViewCommand<SignUpView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand internal constructor(
            val request: Int,
            val permissions: Array<out String>)
        : ViewCommand<SignUpView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand internal constructor(
            val message: String)
        : ViewCommand<SignUpView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand internal constructor(
            val title: String,
            val message: String,
            val positive: String,
            val negative: String,
            val requestCode: Int,
            val actionColorOnNegative: Boolean)
        : ViewCommand<SignUpView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand internal constructor(
            val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<SignUpView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand internal constructor(
            val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<SignUpView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * No-argument commands carry nothing to store; apply just repeats the call on whichever view
     * is attached when the command is delivered or replayed.
     */
    inner class CloseKeyboardCommand internal constructor()
        : ViewCommand<SignUpView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSignUpStepsCommand internal constructor()
        : ViewCommand<SignUpView>("showSignUpSteps", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.showSignUpSteps()
        }
    }

    /**
     * On success this is queued right after ShowSignUpStepsCommand, so a view attaching late
     * receives the steps before the close, in queue order.
     */
    inner class CloseWithSuccessCommand internal constructor()
        : ViewCommand<SignUpView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignUpView) {
            mvpView.closeWithSuccess()
        }
    }
}
