/*
 * Records each call a presenter makes on the user list view as a command object, so the screen can
 * be brought up to date whenever a view attaches. Each override builds a command and lets the
 * command queue decide, via its strategy, whether to keep it. It then forwards the call to each
 * attached view and signals completion. Items, title, progress and picker state keep only their
 * newest command, while picking, keyboard, popup and toast commands are meant to run once.
 */
package com.talbebex.android.ui.screens.network.users.list

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the real view: presenters call it, and it fans each call out to the views
 * currently attached, which may be none.
 */
open class `UserListView$$State` : MvpViewState<UserListView>(), UserListView {

    override fun showItems(items: List<UserListAdapterItem>) {
        val command = ShowItemsCommand(items)
        // Must run before the no-view check. With AddToEndSingleStrategy it drops any earlier
        // showItems command and appends this one, so a view attaching later is replayed only the
        // latest list.
        viewCommands.beforeApply(command)
        // With no view attached the call is not lost. The command stays queued and is applied when
        // a view attaches, and afterApply is skipped.
        if (hasNotView()) return
        for (view in views) {
            view.showItems(items)
        }
        // For AddToEndSingleStrategy this leaves the command in the queue, so a re-attached view
        // shows the same items again.
        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last value is kept, so a view attaching after a false is not shown the spinner,
     * even if true was sent earlier.
     */
    override fun showFetchedProgress(show: Boolean) {
        val command = ShowFetchedProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFetchedProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showPickerMode(show: Boolean) {
        val command = ShowPickerModeCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPickerMode(show)
        }
        viewCommands.afterApply(command)
    }

    override fun pickUserAndClose(providerId: Long, friendId: Long) {
        val command = PickUserAndCloseCommand(providerId, friendId)
        // OneExecutionStateStrategy queues this until a view applies it. afterApply then removes
        // it, so returning to the screen does not pick the same user again.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.pickUserAndClose(providerId, friendId)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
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
        val command =
            ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array and the command stores that array. The spread operator
        // below and in ShowPermissionsPopupCommand passes it on as separate arguments.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces a queued command of this same kind, so the queue holds at
     * most one pending showItems command.
     */
    inner class ShowItemsCommand(val items: List<UserListAdapterItem>) :
        ViewCommand<UserListView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showItems(items)
        }
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<UserListView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showTitle(title)
        }
    }

    inner class ShowFetchedProgressCommand(val show: Boolean) :
        ViewCommand<UserListView>("showFetchedProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showFetchedProgress(show)
        }
    }

    inner class ShowPickerModeCommand(val show: Boolean) :
        ViewCommand<UserListView>("showPickerMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showPickerMode(show)
        }
    }

    /**
     * Holds both ids so the exact pick can be applied once to a view that attaches after the
     * presenter chose, for example providerId 3 and friendId 42 delivered together.
     */
    inner class PickUserAndCloseCommand(val providerId: Long, val friendId: Long) :
        ViewCommand<UserListView>("pickUserAndClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.pickUserAndClose(providerId, friendId)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<UserListView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<UserListView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<UserListView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Captures all six arguments, so a popup requested while no view was attached is shown with
     * the same texts, requestCode and colour choice once one attaches.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<UserListView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<UserListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Array<out String> matches the vararg type the view method receives, so the array can be
     * spread straight back into it.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<UserListView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Like the other one-shot commands, the URL popup is shown once and not shown again after the
     * view is recreated.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<UserListView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserListView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
