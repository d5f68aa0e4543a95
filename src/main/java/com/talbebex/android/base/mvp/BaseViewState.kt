/*
 * Moxy view state for BaseView: the presenter calls it, and it relays each call to every attached
 * view. Each method wraps its arguments in a command, calls viewCommands.beforeApply, forwards the
 * call to each attached view and then calls afterApply. Every command uses
 * OneExecutionStateStrategy, so beforeApply queues the command and afterApply removes it. A call
 * made while no view is attached therefore stays queued and is replayed once, through the
 * command's apply, when a view attaches.
 */
package com.talbebex.android.base.mvp

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Open so subclass view states can add their own commands while keeping these.
 */
open class BaseViewState : MvpViewState<BaseView>(), BaseView {

    override fun closeKeyboard() {
        run {
            val cmd = CloseKeyboardCommand()
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                // Because run is inline, this return leaves closeKeyboard itself, so afterApply is
                // skipped and the command stays queued for the next view.
                return
            }
            // Each attached view gets the call directly; the queued command is used only for
            // replay.
            for (view in views) {
                view.closeKeyboard()
            }
            // Runs only after delivery to the views, which removes the one-shot command from the
            // queue so it is not replayed.
            viewCommands.afterApply(cmd)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        run {
            val cmd = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                view.showSimplePopup(defaultPopupPreviewLauncher)
            }
            viewCommands.afterApply(cmd)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        run {
            val cmd = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                view.showErrorPopup(defaultPopupPreviewLauncher)
            }
            viewCommands.afterApply(cmd)
        }
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
    ) {
        run {
            // The command keeps all six arguments so a replay reproduces the same popup and
            // request code.
            val cmd = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
            }
            viewCommands.afterApply(cmd)
        }
    }

    override fun showToast(message: String) {
        run {
            val cmd = ShowToastCommand(message)
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                view.showToast(message)
            }
            viewCommands.afterApply(cmd)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        run {
            // The vararg array is stored as received, so a later replay uses the same permission
            // list.
            val cmd = ShowPermissionsPopupCommand(request, permissions)
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                // The spread re-expands the stored array into the vararg parameter of the view
                // method.
                view.showPermissionsPopup(request, permissions = *permissions)
            }
            viewCommands.afterApply(cmd)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        run {
            val cmd = ShowWebViewSimplePopupCommand(url)
            viewCommands.beforeApply(cmd)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                view.showWebViewSimplePopup(url)
            }
            viewCommands.afterApply(cmd)
        }
    }

    /**
     * Inner command classes keep a reference to this view state. The name string identifies the
     * command in the queue, and apply replays the same view call with the captured arguments.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<BaseView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<BaseView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showPermissionsPopup(request, permissions = *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<BaseView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ) : ViewCommand<BaseView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<BaseView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<BaseView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Takes no arguments, so replaying it closes the keyboard once on whichever view attaches.
     */
    inner class CloseKeyboardCommand : ViewCommand<BaseView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BaseView) {
            mvpView.closeKeyboard()
        }
    }
}
