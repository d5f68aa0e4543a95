/*
 * Records every call made on the provider profile view as a Moxy command, so a caller can use the
 * view while it is absent, detached or being recreated and the screen still ends up consistent.
 * Each interface method builds a command and lets the shared viewCommands queue apply that
 * command's strategy. It then forwards the call to every attached view and tells the queue that
 * the command was applied. AddToEndSingleStrategy commands stay queued and are replayed whenever a
 * view attaches, keeping only the newest per command class, while OneExecutionStateStrategy
 * commands run once and are then dropped. The strategy passed to each inner command class is what
 * the queue acts on, so it has to match what the interface declares for that method.
 */
package com.talbebex.android.ui.screens.gym

import android.content.Intent

import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.ProviderOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.list.ProviderPackagesPreviewLauncher
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ProviderProfileView itself, so it can be called in place of a real view; views
 * inherited from MvpViewState are the ones attached right now, and a view that attaches later is
 * brought up to date from viewCommands rather than through these methods.
 */
class `ProviderProfileView$$State` : MvpViewState<ProviderProfileView>(), ProviderProfileView {
    /**
     * Sets the profile content; because the command uses AddToEndSingleStrategy, a second call
     * replaces the first in the queue, so a view attached later receives only the most recent
     * profile model.
     */
    override fun showProviderProfile(providerProfileDataModel: ProviderProfileDataModel) {
        var command = ShowProviderProfileCommand(providerProfileDataModel)
        // Has to run before the hasNotView check, because this is where the strategy puts the
        // command into the queue and drops older ones of the same class; a call made with no view
        // attached is therefore still remembered for replay.
        viewCommands.beforeApply(command)
        // With no view attached the method ends here and afterApply is skipped, so the command
        // waits in viewCommands until a view attaches and it is applied then.
        if (hasNotView()) return

        // The same arguments go to each attached view in turn; with several views attached, each
        // one receives the call once.
        for (view in views) {
            view.showProviderProfile(providerProfileDataModel)
        }

        // Runs only after every attached view has handled the call; for AddToEndSingleStrategy the
        // command stays in the queue, so future views still receive it.
        viewCommands.afterApply(command)
    }

    /**
     * Followers and trainers use separate command classes, so setting a new followers list leaves
     * the queued trainers list in place, and the reverse. The command keeps a reference to the
     * list it was given, not a copy.
     */
    override fun showFollowers(list: List<UserProfileDataModel>) {
        var command = ShowFollowersCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFollowers(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showTrainers(list: List<UserProfileDataModel>) {
        var command = ShowTrainersCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTrainers(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command and are restored together; after showFollowBtn(true, false)
     * and then showFollowBtn(true, true), only (true, true) remains queued.
     */
    override fun showFollowBtn(isAvailable: Boolean, show: Boolean) {
        var command = ShowFollowBtnCommand(isAvailable, show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFollowBtn(isAvailable, show)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageButton(isAvailable: Boolean) {
        var command = ShowMessageButtonCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessageButton(isAvailable)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailablePackage(show: Boolean) {
        var command = ShowAvailablePackageCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAvailablePackage(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailableCourses(show: Boolean) {
        var command = ShowAvailableCoursesCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAvailableCourses(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvailableOnDemandObjects(show: Boolean) {
        var command = ShowAvailableOnDemandObjectsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAvailableOnDemandObjects(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showPrivacySettingsBtn(show: Boolean) {
        var command = ShowPrivacySettingsBtnCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPrivacySettingsBtn(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest command per class survives, so the last state wins on replay: after
     * showFetchingProgress(true) and then showFetchingProgress(false), a view attached later
     * receives just false.
     */
    override fun showFetchingProgress(show: Boolean) {
        var command = ShowFetchingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFetchingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This call and showParticipationInformationOpenEntry are queued under different command
     * classes, so each keeps its own last flag independently of the other.
     */
    override fun showParticipationInformation(show: Boolean) {
        var command = ShowParticipationInformationCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showParticipationInformation(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showParticipationInformationOpenEntry(show: Boolean) {
        var command = ShowParticipationInformationOpenEntryCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showParticipationInformationOpenEntry(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier queued list of external links; an empty list is queued like any other,
     * so a later view receives the empty list instead of the previous links.
     */
    override fun showProviderExternalLinks(list: List<ProviderExternalLinkDataModel>) {
        var command = ShowProviderExternalLinksCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProviderExternalLinks(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * First of the one-shot calls. Its command uses OneExecutionStateStrategy: beforeApply queues
     * it, and afterApply removes it once the attached views have run it. With no view attached it
     * waits and runs for the next view that attaches, never again after that.
     */
    override fun showGymNetworkScreen(networkPreviewLauncher: NetworkPreviewLauncher) {
        var command = ShowGymNetworkScreenCommand(networkPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showGymNetworkScreen(networkPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageScreen(conversationPreviewLauncher: ConversationPreviewLauncher) {
        var command = ShowMessageScreenCommand(conversationPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessageScreen(conversationPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The request value is passed through untouched with the three flags; because the command is
     * one-shot, recreating the view after the popup has been shown does not open it a second time.
     */
    override fun showMorePopup(canUnFollow: Boolean, canShare: Boolean, canPost: Boolean, request: Int) {
        var command = ShowMorePopupCommand(canUnFollow, canShare, canPost, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMorePopup(canUnFollow, canShare, canPost, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Two calls in a row queue two commands, because OneExecutionStateStrategy does not merge
     * them; a view attaching later therefore receives both report popups in call order.
     */
    override fun showReportPopup(name: String, request: Int) {
        var command = ShowReportPopupCommand(name, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showReportPopup(name, request)
        }

        viewCommands.afterApply(command)
    }

    override fun showSharePopup(name: ShareProviderPreviewLauncher) {
        var command = ShowSharePopupCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSharePopup(name)
        }

        viewCommands.afterApply(command)
    }

    override fun showUserProfile(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        var command = ShowUserProfileCommand(userProfilePreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showUserProfile(userProfilePreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showPostScreen(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) {
        var command = ShowPostScreenCommand(shareGymFollowersPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPostScreen(shareGymFollowersPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showGymCalendarEvents(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher) {
        var command = ShowGymCalendarEventsCommand(calendarEventsPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showGymCalendarEvents(calendarEventsPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command has no fields; each call still adds its own entry to the
     * queue.
     */
    override fun showPrivacySettingsScreen() {
        var command = ShowPrivacySettingsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPrivacySettingsScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showMapScreen(preview: SimpleMapActivity.PreviewLauncher) {
        var command = ShowMapScreenCommand(preview)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMapScreen(preview)
        }

        viewCommands.afterApply(command)
    }

    override fun showPackagesScreen(packagesPreviewLauncher: ProviderPackagesPreviewLauncher) {
        var command = ShowPackagesScreenCommand(packagesPreviewLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPackagesScreen(packagesPreviewLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showCoursesScreen(coursesLauncher: ProviderCoursesLauncher) {
        var command = ShowCoursesScreenCommand(coursesLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showCoursesScreen(coursesLauncher)
        }

        viewCommands.afterApply(command)
    }

    override fun showOnDemandObjectsScreen(launcher: ProviderOnDemandObjectsLauncher) {
        var command = ShowOnDemandObjectsScreenCommand(launcher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showOnDemandObjectsScreen(launcher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Intent is handed to each attached view as it is; if none is attached, that same Intent
     * instance stays in the queue until one attaches.
     */
    override fun startNewActivityIntent(browserIntent: Intent) {
        var command = StartNewActivityIntentCommand(browserIntent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startNewActivityIntent(browserIntent)
        }

        viewCommands.afterApply(command)
    }

    override fun showParticipationInformationLegacyScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        var command = ShowParticipationInformationLegacyScreenCommand(participationInformationLauncher)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showParticipationInformationLegacyScreen(participationInformationLauncher)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the neighbouring participation calls this one carries no launcher, so the view
     * receives nothing but the provider id.
     */
    override fun showParticipationInformationScreen(providerId: Long) {
        var command = ShowParticipationInformationScreenCommand(providerId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showParticipationInformationScreen(providerId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The consent launcher and the request code are stored in one command and replayed together,
     * so the request a view receives always comes with the launcher it was sent with.
     */
    override fun showParticipationInformationOpenEntryScreen(
        providerParticipationConsentLauncher: ProviderParticipationConsentLauncher,
        request: Int
    ) {
        var command =
            ShowParticipationInformationOpenEntryScreenCommand(providerParticipationConsentLauncher, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showParticipationInformationOpenEntryScreen(providerParticipationConsentLauncher, request)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same steps as the methods above, written with apply so that this is the command; apply is
     * inline, so the return leaves closeKeyboard itself, and afterApply is skipped just as in the
     * var-based form.
     */
    override fun closeKeyboard() {
        CloseKeyboardCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.closeKeyboard()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Simple and error popups take the same launcher type but use separate one-shot command
     * classes; several calls made while no view is attached are all shown, in call order, once a
     * view attaches.
     */
    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowSimplePopupCommand(defaultPopupPreviewLauncher).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showSimplePopup(defaultPopupPreviewLauncher)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        ShowErrorPopupCommand(defaultPopupPreviewLauncher).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showErrorPopup(defaultPopupPreviewLauncher)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean
    ) {
        ShowConfirmationPopupCommand(title, message, positive, negative, requestCode, actionColorOnNegative).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showToast(message: String) {
        ShowToastCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showToast(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The vararg arrives as an Array<out String> and is stored whole in the command; the spread
     * operator turns it back into separate arguments, both here and on replay.
     */
    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        ShowPermissionsPopupCommand(request, permissions).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showPermissionsPopup(request, *permissions)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showWebViewSimplePopup(url: String) {
        ShowWebViewSimplePopupCommand(url).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showWebViewSimplePopup(url)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Has its own command class, separate from showFetchingProgress, so the two progress flags are
     * replayed independently of each other.
     */
    override fun showProgress(show: Boolean) {
        ShowProgressCommand(show).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showProgress(show)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * In each command the string is its tag, and the class argument selects the strategy the queue
     * applies to it; apply is what the queue calls when it replays the stored call to a view.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<ProviderProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showProgress(show)
        }
    }

    /**
     * One-shot: once applied to a view this command is removed, so the URL popup does not appear
     * again on the next attach.
     */
    inner class ShowWebViewSimplePopupCommand(val url: String) :
        ViewCommand<ProviderProfileView>("showWebViewSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showWebViewSimplePopup(url)
        }
    }

    /**
     * Holds the array built for the vararg call; apply spreads it, so the view gets the same
     * request code and the same permission order as the original call.
     */
    inner class ShowPermissionsPopupCommand(val request: Int, val permissions: Array<out String>) :
        ViewCommand<ProviderProfileView>("showPermissionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showPermissionsPopup(request, *permissions)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<ProviderProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showToast(message)
        }
    }

    /**
     * All six values are captured, so a deferred popup shows exactly the texts, request code and
     * colour flag passed in the original call.
     */
    inner class ShowConfirmationPopupCommand(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String,
        val requestCode: Int,
        val actionColorOnNegative: Boolean
    ) : ViewCommand<ProviderProfileView>("showConfirmationPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showConfirmationPopup(title, message, positive, negative, requestCode, actionColorOnNegative)
        }
    }

    inner class ShowErrorPopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ProviderProfileView>("showErrorPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showErrorPopup(defaultPopupPreviewLauncher)
        }
    }

    inner class ShowSimplePopupCommand(val defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) :
        ViewCommand<ProviderProfileView>("showSimplePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showSimplePopup(defaultPopupPreviewLauncher)
        }
    }

    /**
     * Has no fields, but every call still creates a fresh instance and its own queue entry.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<ProviderProfileView>("closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.closeKeyboard()
        }
    }

    inner class ShowParticipationInformationOpenEntryScreenCommand(
        val providerParticipationConsentLauncher: ProviderParticipationConsentLauncher,
        val request: Int
    ) : ViewCommand<ProviderProfileView>(
        "showParticipationInformationOpenEntryScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProviderProfileView) {
            view.showParticipationInformationOpenEntryScreen(providerParticipationConsentLauncher, request)
        }
    }

    /**
     * Replays with the stored Long id only.
     */
    inner class ShowParticipationInformationScreenCommand(
        val providerId: Long
    ) : ViewCommand<ProviderProfileView>("showParticipationInformationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showParticipationInformationScreen(providerId)
        }
    }

    inner class ShowParticipationInformationLegacyScreenCommand(
        val participationInformationLauncher: ParticipationInformationLauncher
    ) : ViewCommand<ProviderProfileView>(
        "showParticipationInformationLegacyScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProviderProfileView) {
            view.showParticipationInformationLegacyScreen(participationInformationLauncher)
        }
    }

    /**
     * Holds the Intent until it has been applied once, after which the queue drops it.
     */
    inner class StartNewActivityIntentCommand(
        val browserIntent: Intent
    ) : ViewCommand<ProviderProfileView>("startNewActivityIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.startNewActivityIntent(browserIntent)
        }
    }

    inner class ShowOnDemandObjectsScreenCommand(
        val launcher: ProviderOnDemandObjectsLauncher
    ) : ViewCommand<ProviderProfileView>("showOnDemandObjectsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showOnDemandObjectsScreen(launcher)
        }
    }

    inner class ShowCoursesScreenCommand(
        val coursesLauncher: ProviderCoursesLauncher
    ) : ViewCommand<ProviderProfileView>("showCoursesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showCoursesScreen(coursesLauncher)
        }
    }

    inner class ShowPackagesScreenCommand(
        val packagesPreviewLauncher: ProviderPackagesPreviewLauncher
    ) : ViewCommand<ProviderProfileView>("showPackagesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showPackagesScreen(packagesPreviewLauncher)
        }
    }

    inner class ShowMapScreenCommand(
        val preview: SimpleMapActivity.PreviewLauncher
    ) : ViewCommand<ProviderProfileView>("showMapScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showMapScreen(preview)
        }
    }

    inner class ShowPrivacySettingsScreenCommand :
        ViewCommand<ProviderProfileView>("showPrivacySettingsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showPrivacySettingsScreen()
        }
    }

    inner class ShowGymCalendarEventsCommand(
        val calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher
    ) :
        ViewCommand<ProviderProfileView>("showGymCalendarEvents", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showGymCalendarEvents(calendarEventsPreviewLauncher)
        }
    }

    inner class ShowPostScreenCommand(
        val shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher
    ) :
        ViewCommand<ProviderProfileView>("showPostScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showPostScreen(shareGymFollowersPreviewLauncher)
        }
    }

    inner class ShowUserProfileCommand(
        val userProfilePreviewLauncher: UserProfilePreviewLauncher
    ) :
        ViewCommand<ProviderProfileView>("showUserProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showUserProfile(userProfilePreviewLauncher)
        }
    }

    inner class ShowSharePopupCommand(
        val name: ShareProviderPreviewLauncher
    ) :
        ViewCommand<ProviderProfileView>("showSharePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showSharePopup(name)
        }
    }

    inner class ShowReportPopupCommand(
        val name: String,
        val request: Int
    ) :
        ViewCommand<ProviderProfileView>("showReportPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showReportPopup(name, request)
        }
    }

    inner class ShowMorePopupCommand(
        val canUnFollow: Boolean,
        val canShare: Boolean,
        val canPost: Boolean,
        val request: Int
    ) :
        ViewCommand<ProviderProfileView>("showMorePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showMorePopup(canUnFollow, canShare, canPost, request)
        }
    }

    inner class ShowMessageScreenCommand(
        val conversationPreviewLauncher: ConversationPreviewLauncher
    ) :
        ViewCommand<ProviderProfileView>("showMessageScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showMessageScreen(conversationPreviewLauncher)
        }
    }

    inner class ShowGymNetworkScreenCommand(
        val networkPreviewLauncher: NetworkPreviewLauncher
    ) :
        ViewCommand<ProviderProfileView>("showGymNetworkScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showGymNetworkScreen(networkPreviewLauncher)
        }
    }

    /**
     * Uses AddToEndSingleStrategy like the other state setters below, matching the interface
     * default; with OneExecutionStateStrategy the links would not reappear when a view reattaches.
     */
    inner class ShowProviderExternalLinksCommand(
        val list: List<ProviderExternalLinkDataModel>
    ) :
        ViewCommand<ProviderProfileView>("showProviderExternalLinks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showProviderExternalLinks(list)
        }
    }

    inner class ShowParticipationInformationOpenEntryCommand(
        val show: Boolean
    ) :
        ViewCommand<ProviderProfileView>("showParticipationInformationOpenEntry", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showParticipationInformationOpenEntry(show)
        }
    }

    inner class ShowParticipationInformationCommand(
        val show: Boolean
    ) :
        ViewCommand<ProviderProfileView>("showParticipationInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showParticipationInformation(show)
        }
    }

    /**
     * Fetching progress is kept as state: on replay the view receives the last flag that was set,
     * not the series of calls.
     */
    inner class ShowFetchingProgressCommand(
        val show: Boolean
    ) :
        ViewCommand<ProviderProfileView>("showFetchingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showFetchingProgress(show)
        }
    }

    inner class ShowPrivacySettingsBtnCommand(
        val show: Boolean
    ) :
        ViewCommand<ProviderProfileView>("showPrivacySettingsBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showPrivacySettingsBtn(show)
        }
    }

    inner class ShowAvailableOnDemandObjectsCommand(
        val show: Boolean
    ) :
        ViewCommand<ProviderProfileView>("showAvailableOnDemandObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showAvailableOnDemandObjects(show)
        }
    }

    inner class ShowAvailableCoursesCommand(
        val show: Boolean
    ) : ViewCommand<ProviderProfileView>("showAvailableCourses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showAvailableCourses(show)
        }
    }

    inner class ShowAvailablePackageCommand(
        val show: Boolean
    ) : ViewCommand<ProviderProfileView>("showAvailablePackage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showAvailablePackage(show)
        }
    }

    inner class ShowMessageButtonCommand(
        val isAvailable: Boolean
    ) : ViewCommand<ProviderProfileView>("showMessageButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showMessageButton(isAvailable)
        }
    }

    /**
     * Both Booleans live in one command, so a single replay restores the whole follow button
     * state.
     */
    inner class ShowFollowBtnCommand(
        val isAvailable: Boolean,
        val show: Boolean
    ) : ViewCommand<ProviderProfileView>("showFollowBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showFollowBtn(isAvailable, show)
        }
    }

    inner class ShowTrainersCommand(
        val list: List<UserProfileDataModel>
    ) : ViewCommand<ProviderProfileView>("showTrainers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showTrainers(list)
        }
    }

    /**
     * Holds the followers list reference; a newer call moves this class's entry to the end of the
     * queue with the new list.
     */
    inner class ShowFollowersCommand(
        val list: List<UserProfileDataModel>
    ) : ViewCommand<ProviderProfileView>("showFollowers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showFollowers(list)
        }
    }

    /**
     * The strategy removes the older profile command and appends the new one at the end of the
     * queue, so replay follows the order of the latest calls: a profile set after the followers
     * list is replayed after that list.
     */
    inner class ShowProviderProfileCommand(
        val providerProfileDataModel: ProviderProfileDataModel
    ) :
        ViewCommand<ProviderProfileView>("showProviderProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProviderProfileView) {
            view.showProviderProfile(providerProfileDataModel)
        }
    }
}
