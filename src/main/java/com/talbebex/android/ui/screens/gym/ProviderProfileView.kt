/*
 * Declares everything a caller can ask the provider profile screen to do, split by Moxy strategy
 * into state the screen keeps showing and one-shot navigation or popup actions.
 * ProviderProfileView$$State implements it, records each call as a command with the strategy
 * chosen for that method, and replays queued commands to views as they attach. The strategy
 * classes in that state class are passed in explicitly, so changing an annotation here has to be
 * matched there.
 */
package com.talbebex.android.ui.screens.gym

import android.content.Intent

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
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
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for every method declared here without its own annotation: the latest call per method is
 * kept and replayed to each newly attached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProviderProfileView : BaseView, ProgressView {
    /**
     * These setters describe what the screen shows; since they are replayed on reattach, applying
     * one again to a fresh view has to give the same result as the first time.
     */
    fun showProviderProfile(providerProfileDataModel: ProviderProfileDataModel)
    fun showFollowers(list: List<UserProfileDataModel>)
    fun showTrainers(list: List<UserProfileDataModel>)
    fun showFollowBtn(isAvailable: Boolean, show: Boolean)
    fun showMessageButton(isAvailable: Boolean)
    fun showAvailablePackage(show: Boolean)
    fun showAvailableCourses(show: Boolean)
    fun showAvailableOnDemandObjects(show: Boolean)
    fun showPrivacySettingsBtn(show: Boolean)
    /**
     * Separate from showProgress, so the two indicators are switched and replayed independently.
     */
    fun showFetchingProgress(show: Boolean)
    fun showParticipationInformation(show: Boolean)
    fun showParticipationInformationOpenEntry(show: Boolean)
    fun showProviderExternalLinks(list: List<ProviderExternalLinkDataModel>)

    /**
     * From here on every method is annotated one-shot: it runs once on the attached views, or once
     * on the next view to attach, and is not replayed after that.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGymNetworkScreen(networkPreviewLauncher: NetworkPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessageScreen(conversationPreviewLauncher: ConversationPreviewLauncher)

    /**
     * The request Int is carried through unchanged to the view together with the three flags.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMorePopup(canUnFollow: Boolean, canShare: Boolean, canPost: Boolean, request: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showReportPopup(name: String, request: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSharePopup(name: ShareProviderPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserProfile(userProfilePreviewLauncher: UserProfilePreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPostScreen(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGymCalendarEvents(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPrivacySettingsScreen()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMapScreen(preview: SimpleMapActivity.PreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPackagesScreen(packagesPreviewLauncher: ProviderPackagesPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCoursesScreen(coursesLauncher: ProviderCoursesLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showOnDemandObjectsScreen(launcher: ProviderOnDemandObjectsLauncher)

    /**
     * Receives a ready-made Intent; like the other one-shot calls, it is started at most once per
     * call even across reattachment.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startNewActivityIntent(browserIntent: Intent)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showParticipationInformationLegacyScreen(participationInformationLauncher: ParticipationInformationLauncher)

    /**
     * The only one-shot call here that takes a plain id rather than a launcher object.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showParticipationInformationScreen(providerId: Long)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showParticipationInformationOpenEntryScreen(
        providerParticipationConsentLauncher: ProviderParticipationConsentLauncher,
        request: Int
    )
}
