/*
 * Records each AddressBookView call made by a presenter as a Moxy command, so that what the screen
 * shows survives its view being detached and reattached. Each override builds a command and passes
 * it to beforeApply, which applies the command's strategy to the queue. It then forwards the call
 * to every attached view and finally calls afterApply. When no view is attached, the method
 * returns after beforeApply, and the command stays queued for replay once a view attaches. The
 * inner command classes hold each call's arguments and name the strategy that decides how long the
 * command stays queued.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view that a presenter calls; the real views held in views receive the calls, and
 * queued commands are replayed to views that attach later.
 */
class `AddressBookView$$State` : MvpViewState<AddressBookView>(), AddressBookView {

    /**
     * Uses AddToEndSingleStrategy, so only the latest list is kept in the queue, and a reattached
     * view sees just that list rather than every earlier one.
     */
    override fun showUsers(items: List<UserContactDataModel>) {
        val command = ShowUsersCommand(items)

        // This must run before the early return so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached nothing is shown now; the queued command is applied when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUsers(items)
        }

        // Called only after the views got the call; for OneExecutionStateStrategy commands,
        // afterApply drops the command so it is not replayed again.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation: if no view is attached, the command waits in the queue, is shown once
     * on attach and is then dropped.
     */
    override fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        val command = ShowUserDetailsCommand(userProfilePreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUserDetails(userProfilePreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot strategy as showUserDetails, so closing is not repeated after a view
     * reattaches.
     */
    override fun closeWithSuccess() {
        val command = CloseWithSuccessCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are kept in the command, so a view that attaches later gets the same
     * dialog.
     */
    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String,
                                       requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode,
                actionColorOnNegative)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode,
                    actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot too; a toast sent while no view is attached appears once when a view
     * attaches.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The vararg arrives as an array; the command keeps that array and spreads it back with * when
     * forwarding, so views receive the same permission strings.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, permissions)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showProgress(true) then showProgress(false) while no view is attached leaves only
     * the false command queued, so the reattached view hides the progress instead of flashing it.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command passes a tag naming its method plus a strategy class; apply replays the
     * stored arguments onto one view.
     */
    inner class ShowUsersCommand(val items: List<UserContactDataModel>) :
            ViewCommand<AddressBookView>("showUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showUsers(items)
        }
    }

    inner class ShowUserDetailsCommand(val userProfilePreviewLauncher: UserProfilePreviewLauncher) :
            ViewCommand<AddressBookView>("showUserDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showUserDetails(userProfilePreviewLauncher)
        }
    }

    inner class CloseWithSuccessCommand : ViewCommand<AddressBookView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.closeWithSuccess()
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<AddressBookView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
            ViewCommand<AddressBookView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
            ViewCommand<AddressBookView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Declared with OneExecutionStateStrategy, so a confirmation that has been shown once is not
     * shown again on reattach.
     */
    inner class ShowConfirmationPopupCommand(
            val title: String, val message: String, val positive: String, val negative: String,
            val requestCode: Int, val actionColorOnNegative: Boolean
    ) :
            ViewCommand<AddressBookView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) :
            ViewCommand<AddressBookView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Array<out String> matches the type that the vararg parameter has inside the method.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
            ViewCommand<AddressBookView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) :
            ViewCommand<AddressBookView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, like ShowUsersCommand, so only the newest progress state is
     * kept.
     */
    inner class ShowProgressCommand(val show: Boolean) :
            ViewCommand<AddressBookView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressBookView) {
            mvpView.showProgress(show)
        }
    }
}
