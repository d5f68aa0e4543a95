/*
 * Records every call on the profile screen's view interface as a command object and forwards it to
 * each attached view, so a presenter can call view methods whether or not a screen is attached.
 * Each method builds its command and hands it to viewCommands.beforeApply, so that the command's
 * strategy can update the queue. It then returns early when no view is attached, or else calls the
 * same method on every view in views and finishes with afterApply. The queue is the shared state.
 * AddToEndSingleStrategy commands keep the latest value of each display call for replay, while
 * OneExecutionStateStrategy commands are delivered once and then dropped.
 */
package com.talbebex.android.ui.screens.main.my_profile

import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.booking.list.legacy.UserCourseBookingsLauncher
import com.talbebex.android.ui.screens.events.booking.list.legacy.UserEventBookingsLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListLauncher
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MyProfileView itself, so the presenter talks to this proxy rather than to a concrete
 * view. MvpViewState supplies views, viewCommands and hasNotView, and when a view attaches it
 * replays the queued commands to it.
 */
class `MyProfileView$$State` : MvpViewState<MyProfileView>(), MyProfileView {

    /*
     * Base
     */

    override fun showUserDetails(user: UserProfileDataModel) {
        // The command stores a reference to user, not a snapshot, so a replay later passes the
        // same object in whatever state it is then in.
        val command = ShowUserDetailsCommand(user)
        // This must run before the attached check. With AddToEndSingleStrategy it removes any
        // earlier ShowUserDetailsCommand and appends this one, so the newest user is queued even
        // when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, skipping afterApply. The command stays in
        // the queue and reaches the next view that attaches.
        if (hasNotView()) return

        // Attached views get the call directly with the same argument, not through command.apply.
        // The queued command is only used for later replays.
        views.forEach { it.showUserDetails(user) }

        // afterApply lets the strategy prune the queue after delivery. For this strategy the
        // command is kept, so a recreated view gets the latest user details.
        viewCommands.afterApply(command)
    }

    override fun showFetchingProgressDetails(show: Boolean) {
        // Suppose showFetchingProgressDetails(true) and then (false) are called while no view is
        // attached. Only the false command remains queued, so a view attaching afterwards never
        // sees the indicator switched on.
        val command = ShowFetchingProgressDetailsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFetchingProgressDetails(show) }

        viewCommands.afterApply(command)
    }

    override fun showPrompt(show: Boolean) {
        // Like the other Boolean toggles in this block, only the last value per method survives in
        // the queue, so the view is rebuilt from final states, not from the sequence of calls.
        val command = ShowPromptCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPrompt(show) }

        viewCommands.afterApply(command)
    }

    override fun showPurchasedPackage(show: Boolean) {
        val command = ShowPurchasedPackageCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPurchasedPackage(show) }

        viewCommands.afterApply(command)
    }

    override fun showParticipationInformation(show: Boolean) {
        val command = ShowParticipationInformationCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showParticipationInformation(show) }

        viewCommands.afterApply(command)
    }

    override fun showCourses(show: Boolean) {
        val command = ShowCoursesCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCourses(show) }

        viewCommands.afterApply(command)
    }

    override fun showOnDemandObjects(show: Boolean) {
        val command = ShowOnDemandObjectsCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOnDemandObjects(show) }

        viewCommands.afterApply(command)
    }

    override fun showSubProfiles(show: Boolean) {
        val command = ShowSubProfilesCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSubProfiles(show) }

        viewCommands.afterApply(command)
    }

    override fun showFriends(list: List<UserProfileDataModel>) {
        // The list is kept by reference. If the caller later changes a mutable list behind this
        // List, a replay shows the changed contents.
        val command = ShowFriendsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFriends(list) }

        viewCommands.afterApply(command)
    }

    override fun showGyms(list: List<ProviderProfileDataModel>) {
        // Suppose showGyms(a) is followed by showGyms(b). The queue ends up holding only the
        // command for b, whether or not a view was attached in between.
        val command = ShowGymsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showGyms(list) }

        viewCommands.afterApply(command)
    }

    override fun showInstructorsAt(list: List<ProviderProfileDataModel>) {
        val command = ShowInstructorsAtCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInstructorsAt(list) }

        viewCommands.afterApply(command)
    }

    /*
     * Navigation
     */

    override fun showMyNetwork(networkPreviewLauncher: NetworkPreviewLauncher) {
        // Navigation commands use OneExecutionStateStrategy. beforeApply appends the command, and
        // afterApply removes it once delivered, so a recreated view does not navigate again.
        val command = ShowMyNetworkCommand(networkPreviewLauncher)
        viewCommands.beforeApply(command)

        // While no view is attached, navigation requests pile up in order. For example, two calls
        // made in that time both fire, one after the other, when a view attaches.
        if (hasNotView()) return

        views.forEach { it.showMyNetwork(networkPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showUserProfileScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        val command = ShowUserProfileScreenCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUserProfileScreen(userProfilePreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showEditProfileScreen() {
        // Although it carries no arguments, each call creates a new command, so the one-shot
        // strategy queues every call separately instead of merging them.
        val command = ShowEditProfileScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEditProfileScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot flow as the other navigation methods; nothing here guards against
     * being called while a previous settings request is still queued.
     */
    override fun showSettingsScreen() {
        val command = ShowSettingsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSettingsScreen() }

        viewCommands.afterApply(command)
    }

    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        val command = ShowGymDetailsCommand(gymProfilePreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showGymDetails(gymProfilePreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showPackages(packagesPreviewLauncher: PackagePurchaseListLauncher) {
        val command = ShowPackagesCommand(packagesPreviewLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPackages(packagesPreviewLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showSearchScreen() {
        val command = ShowSearchScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSearchScreen() }

        viewCommands.afterApply(command)
    }

    override fun showInviteFriendsScreen() {
        val command = ShowInviteFriendsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInviteFriendsScreen() }

        viewCommands.afterApply(command)
    }

    override fun showParticipationProvidersScreen(participationProvidersLauncher: ParticipationProvidersLauncher) {
        val command = ShowParticipationProvidersScreenCommand(participationProvidersLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showParticipationProvidersScreen(participationProvidersLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showParticipationInformationScreen(userId: Long) {
        // userId is passed through as a plain value, with no check on it. The same id reaches the
        // view now or on a delayed delivery.
        val command = ShowParticipationInformationScreenCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showParticipationInformationScreen(userId) }

        viewCommands.afterApply(command)
    }

    override fun showCourseBookingsScreen(userId: Long) {
        val command = ShowCourseBookingsScreenCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCourseBookingsScreen(userId) }

        viewCommands.afterApply(command)
    }

    override fun showCourseBookingsLegacyScreen(userCourseBookingsLauncher: UserCourseBookingsLauncher) {
        // The launcher object is stored as it is and handed to the view untouched. Building it is
        // left entirely to the caller.
        val command = ShowCourseBookingsLegacyScreenCommand(userCourseBookingsLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCourseBookingsLegacyScreen(userCourseBookingsLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showEventBookingsScreen(userId: Long) {
        val command = ShowEventBookingsScreenCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEventBookingsScreen(userId) }

        viewCommands.afterApply(command)
    }

    override fun showEventBookingsLegacyScreen(userEventBookingsLauncher: UserEventBookingsLauncher) {
        val command = ShowEventBookingsLegacyScreenCommand(userEventBookingsLauncher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEventBookingsLegacyScreen(userEventBookingsLauncher) }

        viewCommands.afterApply(command)
    }

    override fun showOnDemandPurchasesScreen(launcher: OnDemandObjectPurchaseListLauncher) {
        val command = ShowOnDemandPurchasesScreenCommand(launcher)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOnDemandPurchasesScreen(launcher) }

        viewCommands.afterApply(command)
    }

    override fun showSubProfilesScreen() {
        val command = ShowSubProfilesScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSubProfilesScreen() }

        viewCommands.afterApply(command)
    }

    /*
     * Dialogs
     */

    override fun closeKeyboard() {
        // closeKeyboard is handled as a one-shot command, so a keyboard-close request made while
        // detached runs once on attach and is not repeated afterwards.
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Popups use the one-shot strategy, so a popup requested while detached appears once when
        // a view attaches, not again on every recreation.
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
        // All six arguments are captured, so a popup delivered late shows the same texts,
        // requestCode and colour flag as requested.
        val command = ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative) }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        // Toasts are events, so each message queued while detached is shown once, in the order of
        // the calls.
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }

        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // The vararg parameter arrives as an Array<out String>, which the command stores directly.
        // An empty permissions list travels through as an empty array.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The spread operator turns the array back into varargs, so each view receives the
        // permissions as separate arguments, as the interface expects.
        views.forEach { it.showPermissionsPopup(request, *permissions) }

        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        // The url string is stored and forwarded unchanged. Any check or formatting of it happens
        // elsewhere.
        val command = ShowWebViewSimplePopupCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWebViewSimplePopup(url) }

        viewCommands.afterApply(command)
    }

    /*
     * Progress
     */

    override fun showProgress(show: Boolean) {
        // Progress is treated as state, not an event. If show(true) and then show(false) arrive
        // while detached, only false is replayed.
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    /*
     * Base
     */

    inner class ShowUserDetailsCommand(val user: UserProfileDataModel) : ViewCommand<MyProfileView>("showUserDetails", AddToEndSingleStrategy::class.java) {
        /**
         * Each command's tag string names the view method it replays, and its strategy class
         * decides how the queue treats it. apply is what the base state calls when it replays to a
         * newly attached view.
         */
        override fun apply(mvpView: MyProfileView) {
            mvpView.showUserDetails(user)
        }
    }

    /**
     * Boolean display commands all use AddToEndSingleStrategy, so the queue holds at most the
     * newest instance of each command class.
     */
    inner class ShowFetchingProgressDetailsCommand(val show: Boolean) : ViewCommand<MyProfileView>("showFetchingProgressDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showFetchingProgressDetails(show)
        }
    }

    inner class ShowPromptCommand(val show: Boolean) : ViewCommand<MyProfileView>("showPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showPrompt(show)
        }
    }

    inner class ShowPurchasedPackageCommand(val show: Boolean) : ViewCommand<MyProfileView>("showPurchasedPackage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showPurchasedPackage(show)
        }
    }

    inner class ShowParticipationInformationCommand(val show: Boolean) : ViewCommand<MyProfileView>("showParticipationInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showParticipationInformation(show)
        }
    }

    inner class ShowCoursesCommand(val show: Boolean) : ViewCommand<MyProfileView>("showCourses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showCourses(show)
        }
    }

    inner class ShowOnDemandObjectsCommand(val show: Boolean) : ViewCommand<MyProfileView>("showOnDemandObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showOnDemandObjects(show)
        }
    }

    inner class ShowSubProfilesCommand(val show: Boolean) : ViewCommand<MyProfileView>("showSubProfiles", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showSubProfiles(show)
        }
    }

    /**
     * During replay the view receives the very list instance passed to showFriends, not a copy
     * made by this class.
     */
    inner class ShowFriendsCommand(val list: List<UserProfileDataModel>) : ViewCommand<MyProfileView>("showFriends", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showFriends(list)
        }
    }

    inner class ShowGymsCommand(val list: List<ProviderProfileDataModel>) : ViewCommand<MyProfileView>("showGyms", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showGyms(list)
        }
    }

    inner class ShowInstructorsAtCommand(val list: List<ProviderProfileDataModel>) : ViewCommand<MyProfileView>("showInstructorsAt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showInstructorsAt(list)
        }
    }

    /*
     * Navigation
     */

    inner class ShowMyNetworkCommand(val networkPreviewLauncher: NetworkPreviewLauncher) : ViewCommand<MyProfileView>("showMyNetwork", OneExecutionStateStrategy::class.java) {
        /**
         * Navigation commands mirror their interface methods' one-shot annotation. Once delivered
         * they are removed, so apply runs at most once for each queued instance.
         */
        override fun apply(mvpView: MyProfileView) {
            mvpView.showMyNetwork(networkPreviewLauncher)
        }
    }

    inner class ShowUserProfileScreenCommand(val userProfilePreviewLauncher: UserProfilePreviewLauncher) : ViewCommand<MyProfileView>("showUserProfileScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showUserProfileScreen(userProfilePreviewLauncher)
        }
    }

    inner class ShowEditProfileScreenCommand : ViewCommand<MyProfileView>("showEditProfileScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showEditProfileScreen()
        }
    }

    inner class ShowSettingsScreenCommand : ViewCommand<MyProfileView>("showSettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showSettingsScreen()
        }
    }

    inner class ShowGymDetailsCommand(val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) : ViewCommand<MyProfileView>("showGymDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showGymDetails(gymProfilePreviewLauncher)
        }
    }

    inner class ShowPackagesCommand(val packagesPreviewLauncher: PackagePurchaseListLauncher) : ViewCommand<MyProfileView>("showPackages", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showPackages(packagesPreviewLauncher)
        }
    }

    inner class ShowSearchScreenCommand : ViewCommand<MyProfileView>("showSearchScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showSearchScreen()
        }
    }

    inner class ShowInviteFriendsScreenCommand : ViewCommand<MyProfileView>("showInviteFriendsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showInviteFriendsScreen()
        }
    }

    inner class ShowParticipationProvidersScreenCommand(val participationProvidersLauncher: ParticipationProvidersLauncher) : ViewCommand<MyProfileView>("showParticipationProvidersScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showParticipationProvidersScreen(participationProvidersLauncher)
        }
    }

    /**
     * Holds only the numeric id. Replay calls the same view method with the identical value.
     */
    inner class ShowParticipationInformationScreenCommand(val userId: Long) : ViewCommand<MyProfileView>("showParticipationInformationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showParticipationInformationScreen(userId)
        }
    }

    inner class ShowCourseBookingsScreenCommand(val userId: Long) : ViewCommand<MyProfileView>("showCourseBookingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showCourseBookingsScreen(userId)
        }
    }

    /**
     * Holds the legacy launcher exactly as received; apply hands that same object to the view.
     */
    inner class ShowCourseBookingsLegacyScreenCommand(val userCourseBookingsLauncher: UserCourseBookingsLauncher) : ViewCommand<MyProfileView>("showCourseBookingsLegacyScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showCourseBookingsLegacyScreen(userCourseBookingsLauncher)
        }
    }

    inner class ShowEventBookingsScreenCommand(val userId: Long) : ViewCommand<MyProfileView>("showEventBookingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showEventBookingsScreen(userId)
        }
    }

    inner class ShowEventBookingsLegacyScreenCommand(val userEventBookingsLauncher: UserEventBookingsLauncher) : ViewCommand<MyProfileView>("showEventBookingsLegacyScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showEventBookingsLegacyScreen(userEventBookingsLauncher)
        }
    }

    inner class ShowOnDemandPurchasesScreenCommand(val launcher: OnDemandObjectPurchaseListLauncher) : ViewCommand<MyProfileView>("showOnDemandPurchasesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showOnDemandPurchasesScreen(launcher)
        }
    }

    inner class ShowSubProfilesScreenCommand : ViewCommand<MyProfileView>("showSubProfilesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showSubProfilesScreen()
        }
    }

    /*
     * Dialogs
     */

    inner class CloseKeyboardCommand : ViewCommand<MyProfileView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<MyProfileView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) : ViewCommand<MyProfileView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * The arguments are positional, and four of them are Strings. So the order in apply must match
     * the interface signature exactly, or titles and button labels would silently swap.
     */
    inner class ShowConfirmationPopupCommand(val title: String, val message: String, val positive: String, val negative: String, val requestCode: Int, val actionColorOnNegative: Boolean) : ViewCommand<MyProfileView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<MyProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showToast(message)
        }
    }

    /**
     * The field is typed Array<out String> so that it can hold the vararg array exactly as it
     * arrived at showPermissionsPopup.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) : ViewCommand<MyProfileView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    /**
     * Carries only the url; like the other dialog commands it is dropped once shown.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) : ViewCommand<MyProfileView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyProfileView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    /*
     * Progress
     */

    inner class ShowProgressCommand(val show: Boolean) : ViewCommand<MyProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the last progress flag to a newly attached view, matching the state kept by
         * showProgress.
         */
        override fun apply(mvpView: MyProfileView) {
            mvpView.showProgress(show)
        }
    }
}
