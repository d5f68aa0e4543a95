/*
 * Records each call a presenter makes on a ShareOnTalbebexView and passes it on to every attached
 * view, so calls made while no view is attached are kept and replayed later. Each interface method
 * wraps its arguments in an inner ViewCommand and hands it to viewCommands. It then calls the same
 * method on each entry of views and reports the command back through afterApply. The strategy
 * class named in each command decides what the queue keeps. showUsers keeps only its newest
 * command for replay, while the one-execution commands run once and are then dropped.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the real view on the presenter's side; views, viewCommands and hasNotView all come
 * from MvpViewState.
 */
class `ShareOnTalbebexView$$State`: MvpViewState<ShareOnTalbebexView>(), ShareOnTalbebexView  {
    override fun showUsers(users: List<UserProfileDataModel>) {
        // The command is built before any delivery, so the queue holds the list even when no view
        // exists yet.
        val command = ShowUsersCommand(
            users
        )
        // beforeApply lets AddToEndSingleStrategy drop any earlier showUsers command and append
        // this one, so a view attached later sees only the newest list.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here, and the queued command is what reaches a
        // view once one attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same list reference the presenter passed in.
        for (view in views) {
            view.showUsers(
                users
            )
        }

        // Reached only after a real delivery; for the one-execution commands, this is where the
        // strategy removes the command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored list on a view that attaches after the original call.
     */
    inner class ShowUsersCommand(val users: List<UserProfileDataModel>) : ViewCommand<ShareOnTalbebexView>("showUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showUsers(
                users
            )
        }
    }

    /**
     * If no view is attached, the close command waits in the queue and runs once on the first view
     * that attaches.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand(

        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.closeWithSuccess(

            )
        }

        // OneExecutionStateStrategy removes the command here, so a view that attaches later does
        // not close again.
        viewCommands.afterApply(command)
    }

    inner class CloseWithSuccessCommand() : ViewCommand<ShareOnTalbebexView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.closeWithSuccess(
            )
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand(

        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.closeKeyboard(

            )
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand() : ViewCommand<ShareOnTalbebexView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.closeKeyboard(
            )
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(
            defaultPopupPreviewLauncher
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.showSimplePopup(
                defaultPopupPreviewLauncher
            )
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<ShareOnTalbebexView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showSimplePopup(
                defaultPopupPreviewLauncher
            )
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(
            defaultPopupPreviewLauncher
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.showErrorPopup(
                defaultPopupPreviewLauncher
            )
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<ShareOnTalbebexView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showErrorPopup(
                defaultPopupPreviewLauncher
            )
        }
    }

    /**
     * All six arguments are captured in the command, so a popup shown to a later-attached view
     * carries the same requestCode and button texts.
     */
    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        val command = ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<ShareOnTalbebexView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative
            )
        }
    }

    /**
     * Like the other one-execution commands, a toast raised with no view attached is shown once on
     * the next attach rather than lost.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(
            message
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.showToast(
                message
            )
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ShareOnTalbebexView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showToast(
                message
            )
        }
    }

    /**
     * The vararg arrives as an array and is stored as is in the command; the spread operator turns
     * it back into separate arguments for each view.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(
            request,
            permissions
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.showPermissionsPopup(
                request,
                *permissions
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * permissions is typed Array<out String> because that is how Kotlin exposes a vararg String
     * parameter inside the method.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<ShareOnTalbebexView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showPermissionsPopup(
                request,
                *permissions
            )
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(
            url
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return;
        }

        for (view in views) {
            view.showWebViewSimplePopup(
                url
            )
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<ShareOnTalbebexView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareOnTalbebexView) {
            mvpView.showWebViewSimplePopup(
                url
            )
        }
    }

}
