/*
 * Buffers the calls a presenter makes on the action-sheet view and passes them to any attached
 * views, using Moxy's view state. Each interface method wraps its arguments in a command object.
 * It hands that command to the command queue before and after delivering it, and skips delivery
 * when no view is attached. Each command's strategy decides what stays in the queue. The
 * report-option flag keeps only its latest value for replay, while popups, toasts, permission
 * requests and keyboard closing are queued for a single run. A view that reattaches gets the
 * queued commands replayed through each command's apply method.
 */
package com.talbebex.android.ui.screens.gym

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProviderMoreActionSheetView$$State` : MvpViewState<ProviderMoreActionSheetView>(),
    ProviderMoreActionSheetView {

    /**
     * Every method here follows the same pattern. beforeApply lets the strategy record the command
     * first, so when no view is attached the early return leaves it queued for the next view.
     * afterApply runs only after delivery, which lets a one-execution strategy drop the command it
     * just ran.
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

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The varargs arrive as an array. The command stores that array and spreads it back into the
     * call, both now and when the command is replayed later.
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

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only method here queued under the add-to-end-single strategy. Calling it with
     * true and then false leaves only the false command for a view that reattaches.
     */
    override fun showReportOption(show: Boolean) {
        val command = ShowReportOptionCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showReportOption(show) }
        viewCommands.afterApply(command)
    }

    /**
     * The strategy matches on the tag string passed to ViewCommand. That is how a new
     * showReportOption command replaces the earlier one in the queue.
     */
    inner class ShowReportOptionCommand(val show: Boolean)
        : ViewCommand<ProviderMoreActionSheetView>("showReportOption", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showReportOption(show)
        }
    }

    /**
     * Carries no data; each call queued while no view was attached runs once on the next attach
     * and is then removed.
     */
    inner class CloseKeyboardCommand
        : ViewCommand<ProviderMoreActionSheetView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean)
        : ViewCommand<ProviderMoreActionSheetView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String)
        : ViewCommand<ProviderMoreActionSheetView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Keeps the array form of the varargs, because a constructor property cannot be vararg while
     * the view method expects a spread list.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>)
        : ViewCommand<ProviderMoreActionSheetView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String)
        : ViewCommand<ProviderMoreActionSheetView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<ProviderMoreActionSheetView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher)
        : ViewCommand<ProviderMoreActionSheetView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderMoreActionSheetView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

}
