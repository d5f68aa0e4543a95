/*
 * Moxy view state for the external user screen: every view call is wrapped in a command, queued by
 * its strategy, and forwarded to each attached view. Commands queued while no view is attached are
 * replayed when one attaches. The inner command classes carry the call's arguments so replay can
 * repeat the call. Each public method follows the same order: build the command, call beforeApply,
 * return early if detached, deliver to each view, then call afterApply.
 */
package com.talbebex.android.ui.screens.events.external

import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Other presenters call this class in place of the real view, so callers never need to check
 * whether a view exists.
 */
open class `ProviderExternalUserView$$State` : MvpViewState<ProviderExternalUserView>(), ProviderExternalUserView {
    override fun showUsers(list: List<ProviderExternalUserAdapterItem>) {
        val command = ShowUsersCommand(list)
        // beforeApply hands the command to its strategy. Under AddToEndSingleStrategy, any earlier
        // command with the "showUsers" tag is dropped, so only the newest list is kept for replay.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply. The command stays
        // queued and is applied when a view next attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showUsers(list)
        }
        // afterApply lets the strategy clean up after delivery. For one-execution commands this is
        // where they leave the queue; AddToEndSingle commands stay for later replay.
        viewCommands.afterApply(command)
    }

    override fun closeWithSuccess(userProfileId: Long) {
        // closeWithSuccess is one-execution. If it is called while detached, the close is
        // delivered once to the next attached view and then dropped, not repeated on every
        // reattach.
        val command = CloseWithSuccessCommand(userProfileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeWithSuccess(userProfileId)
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
        val command = ShowConfirmationPopupCommand(
            title,
            message,
            positive,
            negative,
            requestCode,
            actionColorOnNegative
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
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

    override fun showToast(message: String) {
        // Toasts are one-execution, so a message raised while detached appears once after
        // reattach. Rotating the screen again does not show it twice.
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg arrives as an Array<out String>, which the command stores. It is spread back
        // with * when forwarded so the view receives separate arguments.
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

    override fun showProgress(show: Boolean) {
        // Progress uses AddToEndSingle, so only the last value survives. For example,
        // showProgress(true) then showProgress(false) while detached replays just false.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The tag string must stay the same for every showUsers command, because
     * AddToEndSingleStrategy matches on it to replace the older entry.
     */
    inner class ShowUsersCommand(val list: List<ProviderExternalUserAdapterItem>) :
        ViewCommand<ProviderExternalUserView>("showUsers", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showUsers(list)
        }
    }

    /**
     * A one-execution strategy fits here because a screen close must not be replayed to a view
     * that attaches later.
     */
    inner class CloseWithSuccessCommand(val userProfileId: Long) :
        ViewCommand<ProviderExternalUserView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.closeWithSuccess(userProfileId)
        }
    }


    /**
     * Each command is an inner class, so it can only be created from an instance of this view
     * state.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<ProviderExternalUserView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showProgress(show)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<ProviderExternalUserView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * The stored array is spread again in apply, so a replayed command passes the same request
     * code and permissions as the original call.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<ProviderExternalUserView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<ProviderExternalUserView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showToast(message)
        }
    }

    /**
     * All six arguments are kept so a replayed popup shows the same texts and request code. The
     * request code is what ties the user's answer back to the caller.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ProviderExternalUserView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderExternalUserView) {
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
     * The error and simple popup commands hold the launcher object itself and pass it unchanged to
     * the view when applied.
     */
    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ProviderExternalUserView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ProviderExternalUserView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Takes no arguments because closing the keyboard needs no data. It is one-execution, so the
     * keyboard is closed at most once per call.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<ProviderExternalUserView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProviderExternalUserView) {
            mvpView.closeKeyboard()
        }
    }
}
