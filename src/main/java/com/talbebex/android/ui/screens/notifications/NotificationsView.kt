/*
 * Declares the screen contract a notifications presenter drives, on top of BaseView. The
 * interface-level AddToEndSingleStrategy applies to showNotifications, so the latest list is
 * replayed to a view that attaches again. The five detail-screen navigations override it with
 * OneExecutionStateStrategy, so each is applied once instead of being replayed.
 */
package com.talbebex.android.ui.screens.notifications

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NotificationsView: BaseView {
    fun showNotifications(notifications: List<NotificationDataModel>)

    /**
     * Without this override the interface default would keep the navigation in the queue and
     * reopen the screen every time a view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProviderProfileDetailsScreen(providerProfilePreviewLauncher: ProviderProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserProfileDetailsScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFeedDetailsScreen(feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPackageDetailsScreen(packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher)
}
