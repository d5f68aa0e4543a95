/*
 * Shows the news feed as a paged RecyclerView and hands every user action in the list to the
 * presenter. The presenter calls back through the view methods to fill the list, toggle progress,
 * onboarding and pro panels, or open other screens. onViewCreated must run before any of those
 * callbacks, because it builds the adapter and wires the views.
 */
package com.talbebex.android.ui.screens.feed.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.events.booking.EventBookingButtonsListener
import com.talbebex.android.ui.screens.events.booking.EventMainActionsView
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsActivity
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapter
import com.talbebex.android.ui.screens.feed.pro.ProMenuActivity
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareActionSheet
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import com.talbebex.android.ui.wigets.OnBoardingCell
import com.talbebex.android.ui.wigets.ProgressView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NewsFeedFragment : BaseMvpFragment<NewsFeedPresenter>(), NewsFeedView, EventMainActionsView {

    /**
     * moxy fills this through the binder's bind, using the instance that providePresenter returns.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: NewsFeedPresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: NewsFeedPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): NewsFeedPresenter {
        // Storing the new instance here as well makes the providePresenter property return
        // non-null from this point on.
        presenter = NewsFeedPresenter()
        return presenter
    }

    override val layoutId: Int
        get() = R.layout.feed_fragment

    /**
     * Each lookup goes through requireView, so the first access must happen after the fragment has
     * a view. The result is then cached for the life of this fragment object.
     */
    val vList by lazy { requireView().findViewById<RecyclerView>(R.id.feed_fragment_list) }
    val vProTongue by lazy { requireView().findViewById<LinearLayout>(R.id.feed_pro_tongue) }
    val vProPanel by lazy { requireView().findViewById<RelativeLayout>(R.id.feed_pro_panel) }
    val vOnBoarding by lazy { requireView().findViewById<OnBoardingCell>(R.id.feed_fragment_on_boarding) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }

    val eventBookingActionsHandler by lazy {
        // The lambdas look up the host activity and this fragment only when the listener needs
        // them. The safe cast gives null when the host is not a BaseActivity.
        EventBookingButtonsListener({ activity as? BaseActivity }, { this@NewsFeedFragment }, 300)
    }

    lateinit var adapter: FeedAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created only here, so a show call that arrives before onViewCreated would
        // hit an uninitialised lateinit. The final lambda gives the adapter the presenter's
        // disposable container each time it asks.
        adapter =
            FeedAdapter(
                eventBookingActionsHandler,
                { item ->
                    presenter.onEventClicked(item)
                },
                { item ->
                    presenter.onGymClicked(item)
                },
                { item, callback ->
                    presenter.onfollowProviderClicked(item, callback)
                },
                { item ->
                    presenter.onUserClicked(item)
                },
                {
                    presenter.onInviteCardClicked()
                },
                { item ->
                    presenter.onFeedClicked(item)
                },
                { item ->
                    presenter.onLoadMoreClicked(item)
                },
                { item -> //We open provider calendar
                    presenter.onGymCalendarClicked(item)
                },
                { item, gymItem ->

                    if (item != null){
                        // An event takes precedence over a gym. When both are null, the share tap
                        // does nothing.
                        eventBookingActionsHandler.onShareClick(item)
                    }else if (gymItem!=null){
                        presenter.onShareGym(gymItem)
                    }

                },
                { item, callback ->
                    presenter.isProviderInNetwork(item, callback)
                }
            ) { presenter.adapterCompositeDisposable }

        // The list needs a layout manager for the cast in the scroll listener below to hold.
        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter

        vList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = vList.layoutManager as LinearLayoutManager
                val lastVisiblePosition = manager.findLastVisibleItemPosition()

                // Example: with 20 items, the threshold is 17, so any scroll state change while
                // position 17, 18 or 19 is the last visible row calls loadMore. It fires again on
                // every later state change while that stays true. With an empty list, the last
                // position is -1 and the threshold is -3, so it also fires.
                if (lastVisiblePosition >= adapter.itemCount - ITEMS_REMAINING_BEFORE_LOAD) {
                    presenter.loadMore()
                }
            }
        })

        vProTongue.setOnClickListener {
            // This cast and the navigation calls below expect the fragment to be attached, because
            // activity is null otherwise.
            startNewActivity(activity as Activity, ProMenuActivity::class)
        }

        // The pro panel stays hidden until showPro says otherwise. Onboarding is shown until the
        // first showFeed decides from the list contents.
        vProPanel.visibility = View.GONE
        vOnBoarding.visibility = View.VISIBLE
    }

    override fun showPro(showPro: Boolean) {
        vProPanel.visible(showPro)
    }

    override fun showFeed(feed: List<FeedEntryDataModel>) {
        adapter.setItems(feed)
        // The onboarding cell appears only when the presenter delivers an empty feed.
        vOnBoarding.visible(feed.isEmpty())
    }

    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        // Each navigation method wraps the presenter's launcher object into that screen's
        // arguments and starts it from the host activity.
        startNewActivity(activity as Activity, ProviderProfileActivity::class, ProviderProfileActivity.args(gymProfilePreviewLauncher))
    }

    override fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        startNewActivity(activity as Activity, EventDetailsActivity::class, EventDetailsActivity.args(eventDetailsPreviewLauncher))
    }

    override fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        startNewActivity(activity as Activity, UserProfileActivity::class, UserProfileActivity.args(userProfilePreviewLauncher))
    }

    override fun showFeedDetailsScreen(feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher) {
        startNewActivity(
            activity as Activity,
            FeedItemDetailsActivity::class,
            FeedItemDetailsActivity.args(feedItemDetailsPreviewLauncher)
        )
    }

    override fun showShareEvent(shareEvent: ShareEventPreviewLauncher) {
        // Sharing an event and sharing a gym open the same sheet, with different argument
        // builders.
        startNewActivity(activity as Activity, ShareActionSheet::class, ShareActionSheet.argsShareEvent(shareEvent))
    }

    override fun showShareGym(shareGym: ShareProviderPreviewLauncher) {
        startNewActivity(activity as Activity, ShareActionSheet::class, ShareActionSheet.argsShareGym(shareGym))
    }

    override fun showGymCalendar(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher) {
        startNewActivity(
            activity as Activity, CalendarEventsActivity::class,
            CalendarEventsActivity.providerCalendar(calendarEventsPreviewLauncher)
        )
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarding results lets the booking listener finish flows it started through this
        // fragment.
        eventBookingActionsHandler.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * The number of trailing rows that can still be unseen when the next page is requested.
         */
        private const val ITEMS_REMAINING_BEFORE_LOAD = 3
    }

}
