/*
 * Declares what the feed item details screen can be told to show: the feed entry, its comments,
 * the input field, and screens launched from it. Calls go through the matching view state, which
 * queues them by strategy: the interface default keeps the latest call of each method for replay,
 * and methods marked OneExecution reach a view only once.
 */
package com.talbebex.android.ui.screens.feed.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default covers every method here without its own annotation. So showFeed, showComments and
 * prepareInputs keep their latest call and replay it to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedItemDetailsView : BaseView {
    fun showFeed(feed: FeedEntryDataModel?)

    fun showComments(feedComments: List<FeedCommentDataModel>?)

    fun prepareInputs(text: String?, hint: String?)

    /**
     * The navigation, sharing and calendar methods take a nullable launcher and run once. A screen
     * opened from them is not opened again when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShareEvent(shareEvent: ShareEventPreviewLauncher?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShareGym(shareGym: ShareProviderPreviewLauncher?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGymCalendar(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher?)

    /**
     * The Int request code is forwarded unchanged into ShowCommentsActionSheetCommand.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommentsActionSheet(request: Int)
}
