/*
 * Records each call made on UserMoreActionSheetView as a Moxy command and forwards it to every
 * attached view, so a presenter can call the view while no view is attached. Every override
 * follows the same order: it builds the command, hands it to viewCommands.beforeApply so the
 * command's strategy can place it in the queue, stops if no view is attached, and otherwise runs
 * it on each view and then calls afterApply. The inner command classes hold the arguments and
 * replay them through apply when Moxy restores queued commands to a newly attached view.
 */
package com.talbebex.android.ui.screens.profile

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserMoreActionSheetView$$State` : MvpViewState<UserMoreActionSheetView>(),
    UserMoreActionSheetView {

    /**
     * Its command uses AddToEndSingleStrategy, so the queue keeps only the latest showReportOption
     * call; a view attached after calls with true and then false receives only false.
     */
    override fun showReportOption(show: Boolean) {
        ShowReportOptionCommand(show).also {
            viewCommands.beforeApply(it)
            // Returning here skips afterApply, so the command stays queued and is replayed when a
            // view attaches.
            if (hasNotView()) return
            views.forEach { it.showReportOption(show) }
            viewCommands.afterApply(it)
        }
    }

    /**
     * The commands from here on use OneExecutionStateStrategy: beforeApply queues them and they
     * are dropped once they have run, so a popup or toast is shown once rather than on every
     * reattach.
     */
    override fun closeKeyboard() {
        CloseKeyboardCommand().also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.closeKeyboard() }
            viewCommands.afterApply(it)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowSimplePopupCommand(defaultPopupPreviewLauncher).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showSimplePopup(defaultPopupPreviewLauncher) }
            viewCommands.afterApply(it)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowErrorPopupCommand(defaultPopupPreviewLauncher).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showErrorPopup(defaultPopupPreviewLauncher) }
            viewCommands.afterApply(it)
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
        ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative,
        ).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            // Each attached view receives the same six arguments, in the same order as they are
            // stored in the command.
            views.forEach {
                it.showConfirmationPopup(
                    title,
                    message,
                    positive,
                    negative,
                    requestCode,
                    actionColorOnNegative,
                )
            }
            viewCommands.afterApply(it)
        }
    }

    override fun showToast(message: String) {
        ShowToastCommand(message).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showToast(message) }
            viewCommands.afterApply(it)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an array and is stored that way; it is spread back into a vararg
        // call both here for each view and later in apply.
        ShowPermissionsPopupCommand(request, permissions).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showPermissionsPopup(request, *permissions) }
            viewCommands.afterApply(it)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        ShowWebViewSimplePopupCommand(url).also {
            viewCommands.beforeApply(it)
            if (hasNotView()) return
            views.forEach { it.showWebViewSimplePopup(url) }
            viewCommands.afterApply(it)
        }
    }

    /**
     * apply replays the stored flag on a view that attaches after the original call.
     */
    inner class ShowReportOptionCommand(val show: Boolean) :
        ViewCommand<UserMoreActionSheetView>("showReportOption", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showReportOption(show)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<UserMoreActionSheetView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<UserMoreActionSheetView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<UserMoreActionSheetView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Holds all six popup arguments, so a confirmation requested while no view is attached is
     * later shown with the same requestCode.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ) :
        ViewCommand<UserMoreActionSheetView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<UserMoreActionSheetView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<UserMoreActionSheetView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Like the other one-shot commands, the url is kept only until the command has run once.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<UserMoreActionSheetView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserMoreActionSheetView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
