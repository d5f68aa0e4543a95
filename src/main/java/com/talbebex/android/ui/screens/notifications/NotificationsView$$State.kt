/*
 * Stands between a presenter and the attached NotificationsView instances, turning each view call
 * into a command object that Moxy's MvpViewState queues by that command's strategy. Each override
 * builds its command, hands it to viewCommands.beforeApply, forwards the same arguments to every
 * attached view and then calls afterApply. When no view is attached the method returns right after
 * beforeApply, so the queued command is applied when a view attaches later. The notification list
 * keeps only its latest call for replay, while every other command is meant to run once.
 */
package com.talbebex.android.ui.screens.notifications

import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NotificationsView$$State`: MvpViewState<NotificationsView>(), NotificationsView {

    /**
     * Under AddToEndSingleStrategy a newer command with the tag showNotifications replaces the
     * older one, so a view that attaches again gets only the latest list, not every list ever
     * shown.
     */
    inner class ShowNotificationsCommand(
        val notifications: List<NotificationDataModel>
    ): ViewCommand<NotificationsView>("showNotifications", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showNotifications(notifications)
        }
    }

    /**
     * Under OneExecutionStateStrategy a command queued while no view is attached is applied on the
     * next attach and then dropped, so the screen is not opened again on later attaches.
     */
    inner class ShowProviderProfileDetailsScreenCommand(
        val providerProfilePreviewLauncher: ProviderProfilePreviewLauncher
    ): ViewCommand<NotificationsView>("showProviderProfileDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showProviderProfileDetailsScreen(providerProfilePreviewLauncher)
        }
    }

    inner class ShowUserProfileDetailsScreenCommand(
        val userProfilePreviewLauncher: UserProfilePreviewLauncher
    ): ViewCommand<NotificationsView>("showUserProfileDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showUserProfileDetailsScreen(userProfilePreviewLauncher)
        }
    }

    /**
     * Same one-shot behaviour as the other detail-screen commands; the launcher is held until the
     * command is applied.
     */
    inner class ShowFeedDetailsScreenCommand(
        val feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher
    ): ViewCommand<NotificationsView>("showFeedDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showFeedDetailsScreen(feedItemDetailsPreviewLauncher)
        }
    }

    inner class ShowEventDetailsScreenCommand(
        val eventDetailsPreviewLauncher: EventDetailsPreviewLauncher
    ): ViewCommand<NotificationsView>("showEventDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showEventDetailsScreen(eventDetailsPreviewLauncher)
        }
    }

    inner class ShowPackageDetailsScreenCommand(
        val packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher
    ): ViewCommand<NotificationsView>("showPackageDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showPackageDetailsScreen(packageDetailsPreviewLauncher)
        }
    }


    /**
     * Popups use one-shot commands so a view that attaches again does not show the same popup
     * twice.
     */
    inner class ShowSimplePopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ): ViewCommand<NotificationsView>(
        "showSimplePopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowErrorPopupCommand(
        val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher
    ): ViewCommand<NotificationsView>(
        "showErrorPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * All six arguments are stored in the command so a queued popup can be shown with exactly the
     * values it was requested with.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean,
    ): ViewCommand<NotificationsView>(
        "showConfirmationPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative,
            )
        }
    }

    inner class ShowToastCommand(
        val message: String,
    ): ViewCommand<NotificationsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Carries no data; the tag closeKeyboard is the only thing that names it in the queue.
     */
    inner class CloseKeyboardCommand(): ViewCommand<NotificationsView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The vararg arrives here as an array and apply spreads it back with *, so with request 3 and
     * two strings the view receives showPermissionsPopup(3, first, second).
     */
    inner class ShowPermissionsPopupCommand(
        val request: Int,
        val permissions: Array<out String>,
    ): ViewCommand<NotificationsView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowWebViewSimplePopupCommand(
        val url: String
    ): ViewCommand<NotificationsView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showWebViewSimplePopup(url)
        }
    }

    override fun showNotifications(notifications: List<NotificationDataModel>) {
        val command = ShowNotificationsCommand(notifications)
        // beforeApply must run before the hasNotView check so the command enters the queue even
        // when no view is attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, leaving the command queued for the next view that
        // attaches.
        if (hasNotView()) return
        views.forEach {
            it.showNotifications(notifications)
        }
        // For AddToEndSingleStrategy afterApply leaves the command in the queue, which is what
        // lets the list be replayed later.
        viewCommands.afterApply(command)
    }

    override fun showProviderProfileDetailsScreen(providerProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        val command = ShowProviderProfileDetailsScreenCommand(providerProfilePreviewLauncher)
        // Queued first so that a navigation requested while the view is detached is not lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProviderProfileDetailsScreen(providerProfilePreviewLauncher)
        }
        // afterApply lets the one-shot strategy remove the command once every attached view has
        // opened the screen.
        viewCommands.afterApply(command)
    }

    override fun showUserProfileDetailsScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        val command = ShowUserProfileDetailsScreenCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showUserProfileDetailsScreen(userProfilePreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showFeedDetailsScreen(feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher) {
        val command = ShowFeedDetailsScreenCommand(feedItemDetailsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showFeedDetailsScreen(feedItemDetailsPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        val command = ShowEventDetailsScreenCommand(eventDetailsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showEventDetailsScreen(eventDetailsPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showPackageDetailsScreen(packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher) {
        val command = ShowPackageDetailsScreenCommand(packageDetailsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showPackageDetailsScreen(packageDetailsPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        // With no view attached the keyboard command stays queued and runs on the next attach.
        if (hasNotView()) return
        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowSimplePopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSimplePopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        val command = ShowErrorPopupCommand(defaultPopupPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorPopup(defaultPopupPreviewLauncher)
        }
        viewCommands.afterApply(command)
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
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
        // Early return keeps the confirmation popup queued until a view attaches.
        if (hasNotView()) return
        views.forEach {
            it.showConfirmationPopup(
                title,
                message,
                positive,
                negative,
                requestCode,
                actionColorOnNegative,
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        // permissions is already an Array<out String> inside this vararg method, so it is passed
        // to the command as a plain argument.
        val command = ShowPermissionsPopupCommand(request, permissions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            // The spread operator turns the array back into separate vararg arguments for each
            // view.
            it.showPermissionsPopup(request, *permissions)
        }
        viewCommands.afterApply(command)
    }

    override fun showWebViewSimplePopup(url: String) {
        val command = ShowWebViewSimplePopupCommand(url)
        // The URL is stored in the command so a popup requested while detached still opens the
        // same address later.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showWebViewSimplePopup(url)
        }
        viewCommands.afterApply(command)
    }


}
