/*
 * Declares the news-feed view contract and, through Moxy strategy annotations, how each call is
 * kept for views that attach later. The interface-level AddToEndSingleStrategy applies to showFeed
 * and showPro, so only their latest call is retained and replayed. The navigation and sharing
 * methods override it with OneExecutionStateStrategy, so each is delivered once.
 * NewsFeedView$$State implements this interface and mirrors these choices in its commands.
 */
package com.talbebex.android.ui.screens.feed.list

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Acts as the default strategy for the methods declared here without their own annotation.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsFeedView : BaseView {

  fun showFeed(feed: List<FeedEntryDataModel>)
  fun showPro(showPro: Boolean)

  /**
   * Opening another screen is one-execution, so reattaching a view does not reopen it.
   */
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showFeedDetailsScreen(feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showShareEvent(shareEvent: ShareEventPreviewLauncher)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showShareGym(shareGym: ShareProviderPreviewLauncher)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showGymCalendar(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher)

}
