/*
 * Records each call made on the user profile screen's view interface as a Moxy command and
 * forwards it to every attached view, so a presenter can make calls whether or not a screen is
 * attached. Each method builds its command, passes it to the shared viewCommands queue through
 * beforeApply, returns early when no view is attached, and otherwise calls the same method on each
 * entry of views before passing the command to afterApply. Display state such as the profile,
 * lists and progress flags uses AddToEndSingleStrategy, so the queue keeps only the latest call of
 * each kind. Navigation, popups, toasts and menus use OneExecutionStateStrategy and are dropped
 * once delivered. When a view attaches, the queued commands are replayed to it through their apply
 * methods.
 */
package com.talbebex.android.ui.screens.profile

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.UserCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements UserProfileView itself, so a presenter talks to this object exactly as it would to a
 * screen; views holds the attached screens and viewCommands holds the replay queue, both inherited
 * from MvpViewState.
 */
class `UserProfileView$$State` : MvpViewState<UserProfileView>(), UserProfileView {

    /**
     * Captures the profile so the call can be replayed later through apply; under
     * AddToEndSingleStrategy at most one command of this kind stays queued, so a replay shows only
     * the newest profile.
     */
    inner class ShowUserProfileCommand(val profile: UserProfileDataModel) : ViewCommand<UserProfileView>("showUserProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showUserProfile(profile)
        }
    }

    /**
     * beforeApply runs before the hasNotView check, so a call made while no screen is attached is
     * still queued and delivered on the next attach; moving it below the return would lose such
     * calls. When no view is attached, afterApply is skipped as well, which leaves the one-shot
     * commands further down queued until a view receives them.
     */
    override fun showUserProfile(profile: UserProfileDataModel) {
        val command = ShowUserProfileCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Attached views are called directly with the same arguments the command captured, not
        // through command.apply.
        for (view: UserProfileView in views) {
            view.showUserProfile(profile)
        }

        // afterApply lets the strategy trim the queue after delivery; for AddToEndSingleStrategy
        // the command stays, so a view attaching later still receives the latest profile.
        viewCommands.afterApply(command)
    }

    inner class ShowActionsCommand(val show: Boolean) : ViewCommand<UserProfileView>("showActions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showActions(show)
        }
    }

    override fun showActions(show: Boolean) {
        val command = ShowActionsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showActions(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list reference is stored as given, so if the caller later changes that list, a replay
     * after reattach shows the changed contents rather than those at call time.
     */
    inner class ShowFriendsCommand(val friends: List<UserProfileDataModel>) : ViewCommand<UserProfileView>("showFriends", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showFriends(friends)
        }
    }

    override fun showFriends(friends: List<UserProfileDataModel>) {
        val command = ShowFriendsCommand(friends)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showFriends(friends)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowGymsCommand(val gyms: List<ProviderProfileDataModel>) : ViewCommand<UserProfileView>("showGyms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showGyms(gyms)
        }
    }

    override fun showGyms(gyms: List<ProviderProfileDataModel>) {
        val command = ShowGymsCommand(gyms)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showGyms(gyms)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowTrainersAtCommand(val gyms: List<ProviderProfileDataModel>) : ViewCommand<UserProfileView>("showTrainersAt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showTrainersAt(gyms)
        }
    }

    override fun showTrainersAt(gyms: List<ProviderProfileDataModel>) {
        val command = ShowTrainersAtCommand(gyms)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showTrainersAt(gyms)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Example: showFetchingProgress(true) followed by showFetchingProgress(false) while no view is
     * attached leaves only the false command queued, so the screen that attaches next goes
     * straight to the hidden state.
     */
    inner class ShowFetchingProgressCommand(val show: Boolean) : ViewCommand<UserProfileView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showFetchingProgress(show)
        }
    }

    override fun showFetchingProgress(show: Boolean) {
        val command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showFetchingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the call, delivers it once and removes it in afterApply, so
     * it is not replayed when the screen is recreated; if no view is attached, it waits in the
     * queue until one attaches.
     */
    inner class ShowNetworkCommand(val networkPreviewLauncher: NetworkPreviewLauncher) : ViewCommand<UserProfileView>("showNetwork", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showNetwork(networkPreviewLauncher)
        }
    }


    override fun showNetwork(networkPreviewLauncher: NetworkPreviewLauncher) {
        val command = ShowNetworkCommand(networkPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showNetwork(networkPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call creates its own instance, so two calls made while detached
     * queue two commands and both are delivered on attach.
     */
    inner class ShowPrivacySettingsScreenCommand : ViewCommand<UserProfileView>("showPrivacySettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showPrivacySettingsScreen()
        }
    }


    override fun showPrivacySettingsScreen() {
        val command = ShowPrivacySettingsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showPrivacySettingsScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowReportScreenCommand(val name: String, val request: Int) : ViewCommand<UserProfileView>("showReportScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showReportScreen(name, request)
        }
    }


    override fun showReportScreen(name: String, request: Int) {
        val command = ShowReportScreenCommand(name, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showReportScreen(name, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent state value survives in the queue; for example, calls with 1 and then 2
     * while detached replay only 2 to the next view.
     */
    inner class ChangeFriendStatusCommand(val state: Int) : ViewCommand<UserProfileView>("changeFriendStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.changeFriendStatus(state)
        }
    }

    override fun changeFriendStatus(state: Int) {
        val command = ChangeFriendStatusCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.changeFriendStatus(state)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPrivacyPolicyHintCommand(val show: Boolean) : ViewCommand<UserProfileView>("showPrivacyPolicyHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showPrivacyPolicyHint(show)
        }
    }

    override fun showPrivacyPolicyHint(show: Boolean) {
        val command = ShowPrivacyPolicyHintCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showPrivacyPolicyHint(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four values are fixed when the call is made and are not recomputed on replay, so a menu
     * delivered after a reattach reflects the flags from call time.
     */
    inner class ShowMoreMenuCommand(val request: Int, val canBlock: Boolean, val canUnBlock: Boolean, val canRemove: Boolean) : ViewCommand<UserProfileView>("showMoreMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showMoreMenu(request, canBlock, canUnBlock, canRemove)
        }
    }

    override fun showMoreMenu(request: Int, canBlock: Boolean, canUnBlock: Boolean, canRemove: Boolean) {
        val command = ShowMoreMenuCommand(request, canBlock, canUnBlock, canRemove)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showMoreMenu(request, canBlock, canUnBlock, canRemove)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFriendScreenCommand(val userProfilePreviewLauncher: UserProfilePreviewLauncher) : ViewCommand<UserProfileView>("showFriendScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showFriendScreen(userProfilePreviewLauncher)
        }
    }


    override fun showFriendScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        val command = ShowFriendScreenCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showFriendScreen(userProfilePreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowGymDetailsCommand(val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) : ViewCommand<UserProfileView>("showGymDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showGymDetails(gymProfilePreviewLauncher)
        }
    }


    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        val command = ShowGymDetailsCommand(gymProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showGymDetails(gymProfilePreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConversationsCommand(val conversationPreviewLauncher: ConversationPreviewLauncher) : ViewCommand<UserProfileView>("showConversations", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showConversations(conversationPreviewLauncher)
        }
    }


    override fun showConversations(conversationPreviewLauncher: ConversationPreviewLauncher) {
        val command = ShowConversationsCommand(conversationPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showConversations(conversationPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowCalendarEventsCommand(val calendarEventsPreviewLauncher: UserCalendarEventsPreviewLauncher) : ViewCommand<UserProfileView>("showCalendarEvents", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showCalendarEvents(calendarEventsPreviewLauncher)
        }
    }


    override fun showCalendarEvents(calendarEventsPreviewLauncher: UserCalendarEventsPreviewLauncher) {
        val command = ShowCalendarEventsCommand(calendarEventsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showCalendarEvents(calendarEventsPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because this is queued as a one-shot command, a closeKeyboard issued while detached is
     * carried out on the next attach instead of being ignored.
     */
    inner class CloseKeyboardCommand : ViewCommand<UserProfileView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The simple and error popups take the same launcher type but are separate command kinds, and
     * both are one-shot, so popups of both kinds queued while detached are all delivered in the
     * order they were called.
     */
    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<UserProfileView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<UserProfileView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six values are captured for replay; one-shot commands keep their call order in the
     * queue, so a confirmation queued after a toast is shown after it.
     */
    inner class ShowConfirmationPopupCommand(val title: String,
                                             val message: String,
                                             val positive: String,
                                             val negative: String,
                                             val requestCode: Int,
                                             val actionColorOnNegative: Boolean) : ViewCommand<UserProfileView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String, requestCode: Int, actionColorOnNegative: Boolean) {
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: two showToast calls while detached queue two commands; on attach both toasts are
     * delivered in order and then removed, so a later recreation of the screen does not repeat
     * them.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<UserProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * permissions is a vararg property held as an Array<String>; apply and the forwarding loop
     * spread it back with * so the view receives individual arguments. A call with no permissions
     * is allowed and reaches the view with an empty array.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, vararg val permissions: String) : ViewCommand<UserProfileView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        val command = ShowPermissionsPopupCommand(request, *permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showPermissionsPopup(request, *permissions)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<UserProfileView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showWebViewSimplePopup(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgress and showFetchingProgress are separate command kinds, each keeping its own
     * latest value in the queue, so hiding one does not clear the other on replay.
     */
    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<UserProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserProfileView) {
            mvpView.showProgress(show)
        }
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view: UserProfileView in views) {
            view.showProgress(show)
        }

        viewCommands.afterApply(command)
    }


}
