/*
 * Declares the calls a presenter can make on the user profile screen, which reach attached screens
 * through UserProfileView$$State. Unannotated methods take the interface-level
 * AddToEndSingleStrategy and are kept as the latest replayable state. Methods marked
 * OneExecutionStateStrategy are delivered once and then dropped.
 */
package com.talbebex.android.ui.screens.profile

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.UserCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Interface-level default: any method here without its own annotation, such as showFriends or
 * changeFriendStatus, replaces its previously queued call and is replayed on every attach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface UserProfileView : BaseView, ProgressView {

    fun showUserProfile(profile: UserProfileDataModel)

    fun showActions(show: Boolean)

    fun showFriends(friends: List<UserProfileDataModel>)
    fun showGyms(gyms: List<ProviderProfileDataModel>)
    fun showTrainersAt(gyms: List<ProviderProfileDataModel>)
    fun showFetchingProgress(show: Boolean)

    /**
     * One-shot, so recreating the screen does not reopen the destination; a new navigation method
     * added without this annotation would be replayed on each attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNetwork(networkPreviewLauncher: NetworkPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPrivacySettingsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReportScreen(name: String, request: Int)

    fun changeFriendStatus(state: Int)
    fun showPrivacyPolicyHint(show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMoreMenu(request: Int, canBlock: Boolean, canUnBlock: Boolean, canRemove: Boolean)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFriendScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConversations(conversationPreviewLauncher: ConversationPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCalendarEvents(calendarEventsPreviewLauncher: UserCalendarEventsPreviewLauncher)
}
