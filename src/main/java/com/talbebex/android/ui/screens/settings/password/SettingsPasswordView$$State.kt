/*
 * Stands between SettingsPasswordPresenter and its views: each view method wraps its arguments in
 * a ViewCommand, records it in viewCommands, forwards the call to every attached view, then lets
 * the command's strategy trim the queue. When a view attaches later, Moxy replays the queued
 * commands, so the progress state survives view recreation while popups, toasts and closing fire
 * once. Every method keeps the same order: beforeApply, the hasNotView check, dispatch, then
 * afterApply.
 */
package com.talbebex.android.ui.screens.settings.password

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SettingsPasswordView$$State` : MvpViewState<SettingsPasswordView>(), SettingsPasswordView {

    override fun closeWithSuccess() {
        val closeWithSuccessViewCommand = CloseWithSuccessCommand()
        // beforeApply runs first so the command is queued even when no view is attached, which
        // lets Moxy replay it on the next attach.
        viewCommands.beforeApply(closeWithSuccessViewCommand)

        // With no views there is nothing to dispatch, and returning here also skips afterApply, so
        // the command stays queued for the next view.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, so several views bound to this presenter stay in
        // step.
        for (view: SettingsPasswordView in views) {
            view.closeWithSuccess()
        }

        // afterApply runs only after a real dispatch; under OneExecutionStateStrategy it removes
        // the command, so a reattached view does not close a second time.
        viewCommands.afterApply(closeWithSuccessViewCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardViewCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(closeKeyboardViewCommand)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val showSimplePopupViewCommand = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(showSimplePopupViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(showSimplePopupViewCommand)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val showErrorPopupViewCommand = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(showErrorPopupViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(showErrorPopupViewCommand)
    }

    override fun showConfirmationPopup(title: String, message: String,
                                       positive: String, negative: String,
                                       requestCode: Int, actionColorOnNegative: Boolean) {
        val showConfirmationPopupViewCommand = ShowConfirmationPopupCommand(title, message, positive,
                negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(showConfirmationPopupViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showConfirmationPopup(title, message, positive, negative,
                    requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(showConfirmationPopupViewCommand)
    }

    /**
     * A toast requested while no view is attached is shown once the next view attaches, and its
     * one-execution strategy then drops it.
     */
    override fun showToast(message: String) {
        val showToastViewCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(showToastViewCommand)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array and is kept in the command, then spread back with *
        // whenever the command is dispatched or replayed.
        val showPermissionsPopupViewCommand = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(showPermissionsPopupViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(showPermissionsPopupViewCommand)
    }

    override fun showWebViewSimplePopup(url: String) {
        val showWebViewSimplePopupViewCommand = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(showWebViewSimplePopupViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(showWebViewSimplePopupViewCommand)
    }

    override fun showProgress(show: Boolean) {
        // ShowProgressCommand uses AddToEndSingleStrategy, so queuing a new state drops the
        // earlier progress command; for example, showProgress(true) followed by
        // showProgress(false) leaves only false in the queue for a view that attaches later.
        val showProgressViewCommand = ShowProgressCommand(show)
        viewCommands.beforeApply(showProgressViewCommand)

        if (hasNotView()) {
            return
        }

        for (view: SettingsPasswordView in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(showProgressViewCommand)
    }

    /**
     * Every command except ShowProgressCommand uses OneExecutionStateStrategy, so once it has run
     * on a view it is removed and not replayed.
     */
    inner class CloseWithSuccessCommand : ViewCommand<SettingsPasswordView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.closeWithSuccess()
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<SettingsPasswordView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Command fields keep the original arguments, so apply can repeat the exact call when the
     * queue is replayed to a newly attached view.
     */
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<SettingsPasswordView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<SettingsPasswordView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * requestCode and actionColorOnNegative are stored with the text fields, so a popup queued
     * while no view is attached still carries its request code when it is finally shown.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String,
                                             val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<SettingsPasswordView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<SettingsPasswordView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<SettingsPasswordView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<SettingsPasswordView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * This is the only command kept after it runs: its strategy holds the latest progress state at
     * the end of the queue, so a reattached view shows the current indicator.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<SettingsPasswordView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SettingsPasswordView) {
            mvpView.showProgress(show)
        }
    }

}
