/*
 * Turns every view call into a Moxy command, so calls made while no view is attached can be
 * replayed when one attaches. Each method builds a command, lets viewCommands.beforeApply queue it
 * under its strategy, and returns early if no view is attached. Otherwise it calls the same method
 * on every attached view and then calls afterApply. The inner command classes keep the arguments
 * for a replay and name a strategy: AddToEndSingleStrategy keeps only the latest command with a
 * given tag, and OneExecutionStateStrategy drops a command after it has been delivered once.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ShareProviderFollowersView$$State` : MvpViewState<ShareProviderFollowersView>(), ShareProviderFollowersView {
    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        // The command is queued before the view check, so a call made with no view attached is
        // kept and replayed on the next attach.
        viewCommands.beforeApply(command)
        // With no attached view, both the loop and afterApply are skipped, so a one-execution
        // command stays queued until a view receives it.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly; the queued command is only used to replay the call
        // to a view that attaches later.
        for (view in views) {
            view.showWebViewSimplePopup(url)
        }
        // afterApply lets the strategy update the queue after delivery: a
        // OneExecutionStateStrategy command is removed here, while an AddToEndSingleStrategy
        // command stays as current state.
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // Inside the function the vararg is already an Array<out String>; the command stores that
        // array so a replay can pass it back with the spread operator.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // The * spreads the array back into separate vararg arguments.
            view.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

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

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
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

    override fun closeWithSuccess() {
        // Because this command is one-execution, a success that arrives while the view is detached
        // is not lost: the close runs once on the next attach and is then dropped.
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

    override fun showEvent(eventDataModel: EventDataModel) {
        // Only the latest event survives in the queue, so a reattached view is shown the newest
        // emission and not every earlier one.
        val command = ShowEventCommand(eventDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEvent(eventDataModel)
        }
        viewCommands.afterApply(command)

    }

    override fun showUser(userProfileDataModel: UserProfileDataModel) {
        val command = ShowUserCommand(userProfileDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUser(userProfileDataModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        val command = ShowProviderCommand(providerProfileDataModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProvider(providerProfileDataModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // If showProgress(true) is later followed by showProgress(false), only the false command
        // stays queued, because AddToEndSingleStrategy replaces the earlier command with the tag
        // showProgress.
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
     * The tag passed to ViewCommand is what AddToEndSingleStrategy matches on, so every
     * showProgress command replaces the previous one.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<ShareProviderFollowersView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Provider, user and event commands have distinct tags, so the latest command of each kind is
     * kept side by side and replayed together.
     */
    inner class ShowProviderCommand(val providerProfileDataModel: ProviderProfileDataModel) : ViewCommand<ShareProviderFollowersView>("showProvider", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showProvider(providerProfileDataModel)
        }
    }

    inner class ShowUserCommand(val userProfileDataModel: UserProfileDataModel) : ViewCommand<ShareProviderFollowersView>("showUser", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showUser(userProfileDataModel)
        }
    }

    inner class ShowEventCommand(val eventDataModel: EventDataModel) : ViewCommand<ShareProviderFollowersView>("showEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showEvent(eventDataModel)
        }
    }

    /**
     * Removed after its first delivery, so a view that attaches later is not closed again.
     */
    inner class CloseWithSuccessCommand : ViewCommand<ShareProviderFollowersView>("closeWithSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.closeWithSuccess()
        }
    }

    /**
     * Also one-execution: after it has been delivered, a reattach does not close the keyboard a
     * second time.
     */
    inner class CloseKeyboardCommand : ViewCommand<ShareProviderFollowersView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * This popup, like the error, confirmation, toast, permission and web view commands below, is
     * one-execution, so each is shown once and not again after a reattach.
     */
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<ShareProviderFollowersView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<ShareProviderFollowersView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are stored so that a replay to a view that attaches later gets exactly the
     * call that was made.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int,
                                             val actionColorOnNegative: Boolean) : ViewCommand<ShareProviderFollowersView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ShareProviderFollowersView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The array is held as Array<out String> and spread back with * in apply, because
     * showPermissionsPopup takes the permissions as a vararg.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<ShareProviderFollowersView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * A url sent while no view is attached waits in the queue and opens once on the next attach.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<ShareProviderFollowersView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareProviderFollowersView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }
}
