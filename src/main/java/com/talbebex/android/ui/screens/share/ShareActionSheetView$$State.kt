/*
 * Moxy view state for ShareActionSheetView: each view method becomes a command object that is
 * offered to viewCommands, so the command's strategy can store it, and is then forwarded to each
 * attached view. Each method follows the same order: build the command, call beforeApply, return
 * if no view is attached, call the views, then call afterApply. Stored commands are replayed
 * through their apply methods when a view attaches later, using the arguments kept in their
 * fields. showTalbebexOption uses AddToEndSingleStrategy and keeps only its latest value, while
 * the base commands use OneExecutionStateStrategy, so each is delivered once and then dropped.
 */
package com.talbebex.android.ui.screens.share

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ShareActionSheetView$$State` : MvpViewState<ShareActionSheetView>(), ShareActionSheetView {

    override fun showTalbebexOption(show: Boolean) {
        val command = ShowTalbebexOptionCommand(show)
        // beforeApply runs before the view check, so the command is recorded even when nothing is
        // attached and reaches a view that attaches later.
        viewCommands.beforeApply(command)

        // Without a view the method ends here and afterApply is skipped, so a one-execution
        // command stays queued until some view receives it.
        if (hasNotView()) return

        views.forEach { it.showTalbebexOption(show) }

        // afterApply lets the strategy discard commands that only need to run once, now that the
        // views have received them.
        viewCommands.afterApply(command)
    }

    /************************************************* Base View Commands ***********************************************/
    override fun closeKeyboard() {
        // Base commands repeat the same sequence; only their strategy differs from
        // showTalbebexOption.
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
        // All six arguments are kept in the command so a deferred delivery shows the same popup
        // with the same request code.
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
        // The vararg arrives as an array, which the command keeps and later spreads back into the
        // view call.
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
     * The tag string identifies this command to AddToEndSingleStrategy, so after calls with false
     * then true only the true command remains for replay.
     */
    inner class ShowTalbebexOptionCommand(val show: Boolean) : ViewCommand<ShareActionSheetView>(
        "showTalbebexOption",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ShareActionSheetView) {
            mvpView.showTalbebexOption(show)
        }
    }

    /************************************************* Base Commands ***********************************************/
    inner class CloseKeyboardCommand : ViewCommand<ShareActionSheetView>(
        "closeKeyboard",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs when a stored close-keyboard command is replayed to a view that attached after it
         * was issued.
         */
        override fun apply(mvpView: ShareActionSheetView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<ShareActionSheetView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ShareActionSheetView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<ShareActionSheetView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ShareActionSheetView) {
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
    ) : ViewCommand<ShareActionSheetView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ShareActionSheetView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ShareActionSheetView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ShareActionSheetView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<ShareActionSheetView>(
        "showPermissionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ShareActionSheetView) {
            // The stored array is spread with * because the view method takes a vararg.
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ) : ViewCommand<ShareActionSheetView>(
        "showWebViewSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the stored url to a view that attaches after the original call.
         */
        override fun apply(mvpView: ShareActionSheetView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
