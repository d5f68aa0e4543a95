/*
 * Forwards presenter calls to every attached NetworkView and keeps a queue of them, so a view that
 * attaches late or is recreated still receives what it missed. Each interface method wraps its
 * arguments in a matching inner ViewCommand, hands it to the Moxy command queue through
 * beforeApply, calls the same method directly on each view in views, then reports it through
 * afterApply. The strategy class given to each command decides what the queue keeps.
 * AddToEndSingleStrategy commands replace an earlier one of the same kind and stay for replay.
 * OneExecutionStateStrategy commands are dropped once a view has run them. Every method follows
 * the same order: beforeApply, then the view loop, then afterApply.
 */
package com.talbebex.android.ui.screens.network

import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object as if it were the view. It inherits views and viewCommands from
 * MvpViewState, which attaches and detaches real views and replays the queued commands to each
 * newly attached one.
 */
class `NetworkView$$State` : MvpViewState<NetworkView>(), NetworkView {

    /**
     * Lists use AddToEndSingleStrategy, so repeated calls collapse while no view is attached:
     * calling with list A and then list B leaves only B queued, and only B is replayed when a view
     * attaches.
     */
    override fun showNetworkItems(items: List<NetworkAdapterItem>) {
        val command = ShowNetworkItemsCommand(items)
        // The command is recorded before the attach check, which is what keeps it. If no view is
        // attached, the method returns on the next line and the queued command is delivered later,
        // when a view attaches.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-shot command is never removed from the
        // queue before any view has run it.
        if (hasNotView()) return
        for (view in views) {
            view.showNetworkItems(items)
        }
        // afterApply lets the strategy clean up the queue. Commands of this kind stay queued, so a
        // view attached later gets the same list.
        viewCommands.afterApply(command)
    }


    override fun showNetworkTitle(title: String) {
        val command = ShowNetworkTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNetworkTitle(title)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Worked case: showFetchedProgress(true) followed by showFetchedProgress(false) while detached
     * leaves only the false command. A reattached view therefore never shows progress for a fetch
     * that has already finished.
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


    override fun showUserProfile(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        val command = ShowUserProfileCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUserProfile(userProfilePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Kept as state, so a recreated view comes back in the same picker or normal mode that was
     * last set.
     */
    override fun showPickerMode(show: Boolean) {
        val command = ShowPickerModeCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPickerMode(show)
        }
        viewCommands.afterApply(command)
    }


    /**
     * One-shot: while no view is attached the pick waits in the queue. Once a view has run it,
     * afterApply removes it, so a recreated view does not pick and close a second time.
     */
    override fun pickUserAndClose(friendId: Long) {
        val command = PickUserAndCloseCommand(friendId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.pickUserAndClose(friendId)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Both ids travel in one command, so they are replayed together and in the original argument
     * order.
     */
    override fun pickUserForAdminAndClose(providerId: Long, friendId: Long) {
        val command = PickUserForAdminAndCloseCommand(providerId, friendId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.pickUserForAdminAndClose(providerId, friendId)
        }
        viewCommands.afterApply(command)
    }


    override fun pickGymAndClose(providerId: Long) {
        val command = PickGymAndCloseCommand(providerId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.pickGymAndClose(providerId)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Provider id, name and requestCode are all copied into the command, so a delayed delivery
     * passes exactly the values given here.
     */
    override fun showUsersForProvider(providerId: Long, providerName: String, requestCode: Int) {
        val command = ShowUsersForProviderCommand(providerId, providerName, requestCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUsersForProvider(providerId, providerName, requestCode)
        }
        viewCommands.afterApply(command)
    }


    override fun showGymProfile(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        val command = ShowGymProfileCommand(gymProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showGymProfile(gymProfilePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }




    /**
     * This call has no arguments, yet it is still queued. A keyboard close issued while detached
     * therefore runs once on the next attached view.
     */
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
        // All six arguments are captured so a replayed popup has the same texts. requestCode and
        // actionColorOnNegative are passed through unchanged.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
        viewCommands.afterApply(command)
    }


    /**
     * A toast is one-shot, so once a view has shown it, a later reattach does not show it again.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }


    /**
     * The vararg arrives here as an Array and the command stores that array as it is. The spread
     * operator turns it back into varargs for each view, which gives each call its own copy.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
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
     * Each command class below holds exactly the arguments of one view method, and its apply
     * repeats that call on the view it is given. The string passed to ViewCommand is the method
     * name, which serves as the command's tag.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<NetworkView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /**
     * apply spreads the stored array again, so a replay passes the same permissions in the same
     * order as the original call.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<NetworkView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<NetworkView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<NetworkView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<NetworkView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<NetworkView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Like the other commands here, apply uses only the view passed in and reads nothing from the
     * enclosing state object.
     */
    inner class CloseKeyboardCommand : ViewCommand<NetworkView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowGymProfileCommand(val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) : ViewCommand<NetworkView>("showGymProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showGymProfile(gymProfilePreviewLauncher)
        }
    }

    inner class ShowUsersForProviderCommand(val providerId: Long, val providerName: String, val requestCode: Int) : ViewCommand<NetworkView>("showUsersForProvider", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showUsersForProvider(providerId, providerName, requestCode)
        }
    }

    inner class PickGymAndCloseCommand(val providerId: Long) : ViewCommand<NetworkView>("pickGymAndClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.pickGymAndClose(providerId)
        }
    }

    inner class PickUserForAdminAndCloseCommand(val providerId: Long, val friendId: Long) : ViewCommand<NetworkView>("pickUserForAdminAndClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.pickUserForAdminAndClose(providerId, friendId)
        }
    }

    inner class PickUserAndCloseCommand(val friendId: Long) : ViewCommand<NetworkView>("pickUserAndClose", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.pickUserAndClose(friendId)
        }
    }

    /**
     * The four AddToEndSingleStrategy commands in this class, for picker mode, progress, title and
     * items, make up the screen's lasting state. Every other command here is one-shot.
     */
    inner class ShowPickerModeCommand(val show: Boolean) : ViewCommand<NetworkView>("showPickerMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showPickerMode(show)
        }
    }

    inner class ShowUserProfileCommand(val userProfilePreviewLauncher: UserProfilePreviewLauncher) : ViewCommand<NetworkView>("showUserProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showUserProfile(userProfilePreviewLauncher)
        }
    }

    inner class ShowFetchedProgressCommand(val show: Boolean) : ViewCommand<NetworkView>("showFetchedProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showFetchedProgress(show)
        }
    }

    /**
     * Only the latest title survives in the queue, so a view that attaches later sees the current
     * title and not any earlier one.
     */
    inner class ShowNetworkTitleCommand(val title: String) : ViewCommand<NetworkView>("showNetworkTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showNetworkTitle(title)
        }
    }

    /**
     * A replay calls showNetworkItems with the list reference captured when the presenter made the
     * call.
     */
    inner class ShowNetworkItemsCommand(val items: List<NetworkAdapterItem>) : ViewCommand<NetworkView>("showNetworkItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NetworkView) {
            mvpView.showNetworkItems(items)
        }
    }
}
