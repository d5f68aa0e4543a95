/*
 * Shows one feed entry as a header above its comment list, with a text field and a Post button for
 * writing comments. The Moxy presenter is built from a launcher stored in the fragment arguments.
 * It pushes data back through showFeed, showComments, prepareInputs and showProgress, and asks for
 * navigation through the show* methods. User taps on the header, comments and Post button are
 * forwarded to the presenter. The header holder is built once by a FeedAdapter and kept in
 * headerView; the comment adapter fetches it through a lambda, so showFeed has to set it before
 * the list shows the real header.
 */
package com.talbebex.android.ui.screens.feed.details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.ui.screens.events.booking.EventBookingButtonsListener
import com.talbebex.android.ui.screens.events.booking.EventMainActionsView
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapter
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareActionSheet
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoEditText
import kotlin.collections.listOf
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class FeedItemDetailsFragment : BaseMvpFragment<FeedItemDetailsPresenter>(), FeedItemDetailsView,
    EventMainActionsView {

    /**
     * Assigned in onViewCreated; showFeed and showComments touch it, so calling either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedItemDetailsAdapter
    /**
     * Null until showFeed first gets a non-null entry; after that the same holder is reused and
     * re-bound unless showFeed's rebuild condition holds.
     */
    var headerView: CoreAdapter.ViewHolder<FeedAdapterItem>? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: FeedItemDetailsPresenter

    // Null until the presenter has been injected
    override val providePresenter: FeedItemDetailsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Reads the launcher from the fragment arguments through args; the !! throws if the fragment
     * was not created through newInstance. Storing the result in presenter makes the
     * providePresenter property non-null from then on.
     */
    @ProvidePresenter
    override fun providePresenter(): FeedItemDetailsPresenter {
        val launcher = args.getParcelable<FeedItemDetailsPreviewLauncher>(
            ARG_PREVIEW_LAUNCHER
        )!!
        return FeedItemDetailsPresenter(launcher).also { presenter = it }
    }

    override val layoutId: Int = R.layout.feed_details_fragment

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
        /**
         * Puts the launcher under ARG_PREVIEW_LAUNCHER, which is the key providePresenter() reads.
         */
        fun newInstance(previewLauncher: FeedItemDetailsPreviewLauncher): FeedItemDetailsFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            val result = FeedItemDetailsFragment()
            result.arguments = bundle
            return result
        }
    }

    /**
     * Each lookup uses view!!, so the first access before the fragment has a view throws; after
     * that the found view is cached.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.post_fragment_list) }
    val vPost: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.post_fragment_btn_post) }
    val vInputText: RobotoEditText by lazy { view!!.findViewById<RobotoEditText>(R.id.post_fragment_ed_comment) }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }


    /**
     * Built lazily; its lambdas return the current activity (null if it is not a BaseActivity) and
     * this fragment only when they are called.
     */
    val eventBookingActionsHandler: EventBookingButtonsListener by lazy {
        EventBookingButtonsListener({ activity as? BaseActivity }, { this })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.post) {
            onBackPressed()
        }

        // The first lambda gives the adapter the real header when one exists; otherwise it gives a
        // zero-size TextView, so there is a holder before any feed arrives. The other two send
        // comment-edit and user taps to the presenter.
        adapter = FeedItemDetailsAdapter({
            headerView ?: CoreAdapter.ViewHolder<FeedAdapterItem>(
                TextView(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                }
            )
        }, {
            presenter.onEditCommentClicked(it)
        }, {
            presenter.onUserClicked(it)
        })

        vInputText.addTextWatcher {
            vPost.isEnabled = it.isNotEmpty()
        }
        // Set directly because the watcher only reacts to text changes, so an empty field would
        // otherwise leave the button enabled.
        vPost.isEnabled = false
        vPost.setOnClickListener {
            presenter.onPostComment(vInputText.text.toString())
            closeKeyboard()
        }

        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showFeed(feed: FeedEntryDataModel?) {
        feed ?: return
        // Rebuilds the header when none exists, or when the current one contains a
        // post_type_load_more view and the new entry's type is not 901. For example, the first
        // call always builds one, while a second call whose header has no load-more view just
        // re-binds the existing holder.
        if (headerView == null || (headerView?.itemView?.findViewById<View>(R.id.post_type_load_more) != null && feed.typeFeedAdapterItem != 901)) {
            val devicesMetric = requireActivity().resources.displayMetrics

            // Converts 10dp to pixels. At a density of 2.0 this gives 20 px, which becomes the
            // negative bottom padding below.
            val offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f, devicesMetric
            ).toInt()

            // This adapter is only used to create and bind the single header holder. Its callbacks
            // send event, provider, user, load-more, calendar, share and network checks to the
            // presenter. The comment callback opens the keyboard on the input instead.
            val headerAdapter = FeedAdapter(
                eventBookingActionsHandler,
                {
                    presenter.onEventClicked(it)
                },
                {
                    presenter.onGymClicked(it)
                },
                { _, _ -> },
                {
                    presenter.onUserClicked(it)
                },
                {},
                {
                    vInputText.openKeyboard()
                },
                {
                    presenter.loadMoreFeed(it)
                },
                {
                    presenter.onGymCalendarClicked(it)
                },
                { post, gym ->
                    if (post != null) {
                        eventBookingActionsHandler.onShareClick(post)
                    } else if (gym != null) {
                        presenter.onShareGym(gym)
                    }
                },
                { provider, callback ->
                    presenter.isProviderInNetwork(provider, callback)
                },
                {
                    presenter.adapterCompositeDisposable
                },
            )

            // With the entry at position 0, getItemViewType(0) picks the layout that matches this
            // entry's type.
            headerAdapter.items = listOf(feed)
            headerView = headerAdapter.onCreateCoreViewHolder(
                vList,
                headerAdapter.getItemViewType(0)
            )

            headerView?.itemView?.apply {
                background = ColorDrawable(Color.WHITE)
                // Keeps the other paddings and sets the bottom padding to -offset.
                setPadding(paddingLeft, paddingTop, paddingRight, offset * -1)
            }
        }

        // Binds the entry as position 0 out of a count of 1.
        headerView!!.show(feed, 0, 1)

        // Full refresh so the comment adapter binds again with the current header holder.
        adapter.notifyDataSetChanged()
    }

    /**
     * Fills the input and the button label. Only non-empty text opens the keyboard and puts the
     * cursor after the last character. Null or empty text leaves the keyboard as it is.
     */
    override fun prepareInputs(text: String?, s: String?) {
        vInputText.setText(text)
        vPost.text = s

        if (!text.isNullOrEmpty()) {
            vInputText.openKeyboard()
            vInputText.setSelection(text.length)
        }
    }

    override fun showComments(feedComments: List<FeedCommentDataModel>?) {
        // A null list is shown as an empty one.
        adapter.items = feedComments.orEmpty()
    }

    /**
     * In edit mode, Back only leaves edit mode through prepareMode(false) and consumes the event;
     * otherwise the base handling runs.
     */
    override fun handleActivityBackPressed(): Boolean {
        if (presenter.editMode) {
            presenter.prepareMode(false)
            return true
        }

        return super.handleActivityBackPressed()
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * This and the other show* navigation methods throw on a null launcher because of the !!.
     */
    override fun showUserDetails(userProfilePreviewLauncher: UserProfilePreviewLauncher?) {
        requireActivity().startNewActivity(
            UserProfileActivity::class,
            UserProfileActivity.args(userProfilePreviewLauncher!!)
        )
    }

    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher?) {
        requireActivity().startNewActivity(
            ProviderProfileActivity::class,
            ProviderProfileActivity.args(gymProfilePreviewLauncher!!)
        )
    }

    override fun showEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher?) {
        requireActivity().startNewActivity(
            EventDetailsActivity::class,
            EventDetailsActivity.args(eventDetailsPreviewLauncher!!)
        )
    }

    override fun showShareEvent(shareEvent: ShareEventPreviewLauncher?) {
        requireActivity().startNewActivity(
            ShareActionSheet::class,
            ShareActionSheet.argsShareEvent(shareEvent!!)
        )
    }

    override fun showShareGym(shareGym: ShareProviderPreviewLauncher?) {
        requireActivity().startNewActivity(
            ShareActionSheet::class,
            ShareActionSheet.argsShareGym(shareGym!!)
        )
    }

    override fun showGymCalendar(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher?) {
        requireActivity().startNewActivity(
            CalendarEventsActivity::class,
            CalendarEventsActivity.providerCalendar(calendarEventsPreviewLauncher!!)
        )
    }

    /**
     * The request value is passed straight to startNewActivity as its second argument.
     */
    override fun showCommentsActionSheet(request: Int) {
        requireActivity().startNewActivity(
            FeedCommentsActionSheet::class,
            request
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the booking handler can react to screens it started.
        eventBookingActionsHandler.onActivityResult(requestCode, resultCode, data)
    }
}
