/*
 * Drives the notifications screen by paging notifications in from the data manager and pushing
 * each emitted list to the view. It also opens the screen that matches a tapped notification and
 * marks everything read once the user confirms a popup. Building the presenter starts the first
 * page load and a background refresh. Paging state lives in pages, autoLoadMore and
 * lastPagesCount, shared across loadMore calls. The mark-all flow runs as showConfirmationPopup,
 * then onActivityResult with REQUEST_MAK_ALL.
 */
package com.talbebex.android.ui.screens.notifications

import android.app.Activity
import android.content.Intent
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.InjectViewState

@InjectViewState
class NotificationsPresenter(val previewLauncher: NotificationsPreviewLauncher) : BasePresenter<NotificationsView>() {

    companion object {
        const val REQUEST_MAK_ALL = 1
    }

    /**
     * The last page number whose emission kept paging open; the next request asks for pages + 1.
     */
    var pages = 0

    /**
     * Gate for loadMore, cleared on each request and set again only by an emission that looks like
     * a full page.
     */
    var autoLoadMore = false
    /**
     * Size of the previously emitted list, used to spot an emission that added nothing.
     */
    var lastPagesCount = 0

    init {
        // Must be true before the first loadMore, or its guard would return at once.
        autoLoadMore = true
        loadMore()

        // The user-network request runs only after the notifications request completes; results
        // and errors are ignored.
        dataManager.requestNotifications().andThen(dataManager.requestUserNetwork(dataManager.currentLoginUserId)).subscribe({ }, { })
    }

    fun loadMore() {
        if (!autoLoadMore) {
            return
        }
        // Cleared before subscribing, so repeated calls do nothing until an emission turns paging
        // back on.
        autoLoadMore = false
        val nextPages = pages + 1
        val observable = dataManager.observeNotificationsPages(nextPages).doOnNext {
            // Only a non-empty, full page of 20 suggests more pages may follow
            autoLoadMore = !it.isEmpty() && it.size % 20 == 0
            // Stops paging when a new page brings no growth: with pages = 1 and lastPagesCount =
            // 20, asking for page 2 and getting 20 items again turns it off, but a repeat of 20
            // for page 1 after pages was set keeps it on.
            if (autoLoadMore && it.size == lastPagesCount && nextPages != pages) {
                autoLoadMore = false
            }
            lastPagesCount = it.size
            // Pages advances only when more may follow, so a short or empty list leaves it
            // unchanged.
            if (autoLoadMore) {
                this.pages = nextPages
            }
        }.doOnNext {
            viewState.showNotifications(it)
        }

        bindSubscribe(observable, tag = "notifications")
    }

    fun onNotificationClicked(notificationDataModel: NotificationDataModel) {

        // Marking as read is fire-and-forget, and its errors are ignored.
        if (notificationDataModel.isUnRead)
            dataManager.markAsRead(notificationDataModel.id).subscribe({ }, { })

        // A zero id means that link is absent; the first non-zero id, in the order gym, user,
        // feed, event, package, picks the screen, and if all are zero nothing opens.
        if (notificationDataModel.gymProfileId != 0L) {
            viewState.showProviderProfileDetailsScreen(ProviderProfilePreviewLauncher(notificationDataModel.gymProfileId))
        } else if (notificationDataModel.userProfileId != 0L) {

            // Opens the profile only if the stream yields a first user profile.
            notificationDataModel.userProfile.firstOptional().doIfPresent {
                viewState.showUserProfileDetailsScreen(UserProfilePreviewLauncher(it.id, it.firstName))

            }.bindSubscribe()

        } else if (notificationDataModel.feedEntryId != 0L) {

            viewState.showFeedDetailsScreen(FeedItemDetailsPreviewLauncher(notificationDataModel.feedEntryId))

        } else if (notificationDataModel.eventId != 0L) {

            viewState.showEventDetailsScreen(EventDetailsPreviewLauncher(notificationDataModel.eventId))

        } else if (notificationDataModel.purchasePackageId != 0L) {
            notificationDataModel.purchasePackage.firstOptional().doIfPresent {
                viewState.showPackageDetailsScreen(PackageDetailsPreviewLauncher(it.providerId, it.packageId, it.packageType, it.id))
            }.bindSubscribe()
        }

    }

    fun markAllAsRead() {

        // The user's answer comes back through onActivityResult with REQUEST_MAK_ALL.
        viewState.showConfirmationPopup(application.getString(R.string.notifications_popup_title),
                application.getString(R.string.notifications_popup_message),
                application.getString(R.string.ok),
                application.getString(R.string.cancel),
                REQUEST_MAK_ALL)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MAK_ALL && resultCode == Activity.RESULT_OK) {
            // Without a connection, nothing is sent.
            if (!checkInternetConnections())
                return

            dataManager.markAllNotificationsAsRead().subscribe({ }, {
                handleError(it)
            })
        }
    }
}
