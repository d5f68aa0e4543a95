/*
 * Drives the news feed screen by turning user taps into view commands that carry launcher objects,
 * and by loading the feed page by page through the data manager. On construction it reads the
 * current user's profile once to set the pro flag, starts loading page 1, and subscribes a
 * throttled refetch stream that sends feed requests. The paging state is held in pages,
 * lastPagesCount and autoLoadMore, which loadMore and onLoadMoreClicked share. autoLoadMore works
 * as a gate, so the next page is requested only after the previous result came back as a non-empty
 * multiple of ten items. Follow actions and network checks answer through callbacks supplied by
 * the caller, not through the view state.
 */
package com.talbebex.android.ui.screens.feed.list

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState
import java.util.Calendar
import java.util.concurrent.TimeUnit

@InjectViewState
class NewsFeedPresenter : BasePresenter<NewsFeedView>() {

    /**
     * Last page number accepted as full; loadMore requests the page after it.
     */
    private var pages: Int = 0
    /**
     * Size of the last list handled, used to notice when a higher page brings no new items.
     */
    private var lastPagesCount: Int = 0

    /**
     * Gate for loadMore: true only while another page may be requested.
     */
    private var autoLoadMore: Boolean = false
    val refetchData: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)


    init {

        bindSubscribe(
                dataManager.observeUserProfile(dataManager.currentLoginUserId)
                        .filterOutOptional()
                        .firstOrError()
                        .doOnSuccess {
                            viewState.showPro(it.isInstructor)
                        })

        // Opening the gate first lets this loadMore call request page 1.
        autoLoadMore = true
        loadMore()

        // The subject starts at 0, so a feed request goes out at once. throttleFirst then ignores
        // further values for one minute after each accepted one, so calls to refetchData() cause
        // at most one requestFeed per minute. That request's result and errors are discarded.
        bindSubscribe(
                refetchData
                        .throttleFirst(1, TimeUnit.MINUTES)
                        .doOnNext { dataManager.requestFeed().subscribe({}, {}) })

    }

    fun onEventClicked(event: EventDataModel) {
        viewState.showEventDetails(EventDetailsPreviewLauncher(event.id))
    }

    fun onGymClicked(provider: ProviderProfileDataModel) {
        viewState.showGymDetails(ProviderProfilePreviewLauncher(provider.id))
    }

    /**
     * Without a connection the callback gets false at once. Otherwise it gets true when the follow
     * completes or false on error.
     */
    fun onfollowProviderClicked(providerProfileDataModel: ProviderProfileDataModel, result: (Boolean) -> Unit) {
        if (!checkInternetConnections()) {
            result(false)
            return
        }

        bindSubscribe(
                dataManager.followProvider(providerProfileDataModel.id)
                        .doOnComplete {
                            result(true)

                            // After a successful follow, this fetches the provider's events for
                            // the current month and ignores the outcome.
                            dataManager.requestGymMonthEvents(providerProfileDataModel.id, Calendar.getInstance())
                                    .subscribe({}, {})
                        }
                        .doOnError { result(false) })
    }

    fun onUserClicked(userProfileDataModel: UserProfileDataModel) {
        viewState.showUserDetails(UserProfilePreviewLauncher(userProfileDataModel.id, userProfileDataModel.firstName))
    }

    fun onFeedClicked(feedEntryDataModel: FeedEntryDataModel) {
        viewState.showFeedDetailsScreen(FeedItemDetailsPreviewLauncher(feedEntryDataModel.id))
    }

    fun onInviteCardClicked() {
        // Nothing to do
    }

    /**
     * Auto paging is held off while requestMoreFeed runs with this entry's id and posted time. It
     * reopens, and the next page is observed, only when that request completes.
     */
    fun onLoadMoreClicked(feedEntryDataModel: FeedEntryDataModel) {
        autoLoadMore = false
        bindSubscribe(
                dataManager.requestMoreFeed(feedEntryDataModel.id, DateUtils.createFrom(feedEntryDataModel.posted))
                        .doOnComplete {
                            autoLoadMore = true
                            loadMore()
                        })
    }

    /**
     * A call while the gate is closed does nothing. Closing the gate at once keeps a second page
     * request from starting before this one reports.
     */
    fun loadMore() {
        if (!autoLoadMore) return
        autoLoadMore = false
        val page = pages + 1

        // An empty result is dropped only when an earlier list was non-empty and this page number
        // is already committed to pages, so a committed page never blanks the list.
        bindSubscribe(
                dataManager.observeFeed(page)
                        .filter { result -> !result.isEmpty() || lastPagesCount == 0 || page != pages }
                        .doOnNext { items ->
                            autoLoadMore = !items.isEmpty() && items.size % 10 == 0
                            // The gate reopens only for a non-empty result whose size is a
                            // multiple of ten. For example, with pages = 1 and lastPagesCount =
                            // 10, a page-2 result of 20 items commits page 2. A result of 10 items
                            // again means nothing new arrived, so the gate closes and pages stays
                            // 1.
                            if (autoLoadMore && items.size == lastPagesCount && page != pages) {
                                autoLoadMore = false
                            }
                            lastPagesCount = items.size
                            // A short or repeated result leaves pages unchanged, so a later
                            // loadMore asks for the same page number again.
                            if (autoLoadMore) pages = page
                        }
                        .doOnNext { items -> viewState.showFeed(items) },
                key = "feed")
    }

    fun onShareGym(provider: ProviderProfileDataModel) {
        // If the permissions stream completes without a value, a model with an empty permission
        // list is used. The launcher is told whether the user holds "newsfeedPost" for this
        // provider.
        bindSubscribe(
                dataManager.observeUserPermissions(dataManager.currentLoginUserId)
                        .first(UserPermissionsDataModel(listOf()))
                        .doOnSuccess {
                            viewState.showShareGym(ShareProviderPreviewLauncher(
                                    provider.id,
                                    provider.name,
                                    it.hasPermission(provider.id, "newsfeedPost"),
                                    provider.logoId, provider.defaultPictureId))
                        })
    }

    fun onGymCalendarClicked(providerProfileDataModel: ProviderProfileDataModel) {
        viewState.showGymCalendar(ProviderCalendarEventsPreviewLauncher(providerProfileDataModel.name, providerProfileDataModel.id))
    }

    /**
     * This feeds the throttled stream set up in init instead of requesting the feed directly.
     */
    override fun refetchData() {
        refetchData.onNext(0)
    }

    fun isProviderInNetwork(provider: ProviderProfileDataModel, callback: (Boolean) -> Unit) {
        // Uses the user's first provider list, or an empty list if none is emitted. It answers
        // true only when that list holds a provider with the same id, and false on error.
        bindSubscribe(
                dataManager.observeUserProviders(dataManager.currentLoginUserId)
                        .first(listOf())
                        .doOnSuccess {
                            val containProvider = it.find { it.id == provider.id } != null
                            callback.invoke(containProvider)
                        }
                        .doOnError { callback.invoke(false) })
    }
}
