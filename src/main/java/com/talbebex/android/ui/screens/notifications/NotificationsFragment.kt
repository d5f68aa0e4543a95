/*
 * Shows a scrolling list of notifications under a search toolbar, with an animated entry and exit.
 * onViewCreated builds the adapter around a header that holds the mark-all-as-read control. It
 * forwards item clicks, mark-all and scrolling near the end to the presenter. After the first
 * layout it slides the list down from above the screen and shrinks the search field to make room
 * for Cancel. onBack reverses both animations and then runs a callback; Cancel, Back and the
 * search field all go through it. The show* methods are presenter callbacks that fill the list or
 * open a detail activity.
 */
package com.talbebex.android.ui.screens.notifications

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.DimensionUtils
import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsActivity
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.packages.details.PackageDetailsActivity
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.search.SearchActivity
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NotificationsFragment : BaseMvpFragment<NotificationsPresenter>(), NotificationsView {

    override val layoutId = R.layout.notification_fragment

    /**
     * Returns null until the lateinit presenter is assigned, so reading this property never
     * throws.
     */
    override val providePresenter: NotificationsPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @InjectPresenter
    lateinit var presenter: NotificationsPresenter

    /**
     * Each view is looked up on first access and then cached by lazy; view!! throws if the
     * fragment has no view at that moment.
     */
    val vRecyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.notification_fragment_rv_notifications)
    }

    val vTextContainer by lazy {
        view!!.findViewById<FrameLayout>(R.id.search_toolbar_text_container)
    }

    val vSearch by lazy {
        view!!.findViewById<RobotoTextView>(R.id.search_toolbar_text)
    }

    val vSearchImage by lazy {
        view!!.findViewById<AppCompatImageView>(R.id.search_toolbar_icon)
    }

    val vCancel by lazy {
        view!!.findViewById<RobotoTextView>(R.id.search_toolbar_cancel)
    }

    /**
     * Assigned in onViewCreated from the inflated header, not from the fragment layout.
     */
    lateinit var vMarkAllAsRead: View


    /**
     * Assigned in onViewCreated; showNotifications and the scroll listener both read it.
     */
    lateinit var adapter: NotificationsAdapter

    @ProvidePresenter
    override fun providePresenter(): NotificationsPresenter {
        // The launcher is present only when the fragment was built through newInstance; otherwise
        // !! throws here.
        val launcher = args.getParcelable<NotificationsPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // Assigning the field here lets the presenter be used before Moxy's bind writes the same
        // instance again.
        presenter = NotificationsPresenter(launcher)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vRecyclerView.layoutManager = LinearLayoutManager(activity)

        // The list is passed as parent only for layout params; with attachToRoot false, the
        // adapter owns the header.
        val header = LayoutInflater.from(requireActivity())
            .inflate(R.layout.notifications_header_item, vRecyclerView, false)
        vMarkAllAsRead = header.findViewById(R.id.notification_header_img_readall)

        // The last lambda reads the presenter's adapterCompositeDisposable each time it is called,
        // rather than capturing one value now.
        adapter = NotificationsAdapter(
            header,
            { notification -> presenter.onNotificationClicked(notification) },
            { presenter.adapterCompositeDisposable }
        )

        vRecyclerView.adapter = adapter

        // Restores the last search text kept on MainActivity.
        vSearch.text = MainActivity.searchLastText
        vMarkAllAsRead.setOnClickListener { presenter.markAllAsRead() }

        // Tints the icon with the hint text colour so the two match.
        vSearchImage.setColorFilter(vSearch.currentHintTextColor)

        vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // This runs on each scroll state change, not on every scrolled pixel. With 20
                // items, loading starts once the last visible position is 15 or more.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 5) {
                    presenter.loadMore()
                }
            }

        })

        // Runs the exit animation first, then opens search and closes the host activity.
        vTextContainer.setOnClickListener {
            onBack {
                requireActivity().startNewActivity(SearchActivity::class)
                requireActivity().finish()
            }
        }

        vRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the entry animation run only on the first
                // layout pass.
                vRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val listHeight = DimensionUtils.getScreenDims(activity).y
                // Places the list one screen height above; with a screen height of 1920, y becomes
                // -1920, and the +1920 translation ends it at y = 0 in its parent.
                vRecyclerView.y = -listHeight.toFloat()
                vRecyclerView.visibility = View.VISIBLE

                vRecyclerView.animate()
                    .translationYBy(listHeight.toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(300)
                    .start()

                // Original width, restored in onBack
                vTextContainer.tag = vTextContainer.width

                // Shrinks the container by the Cancel width less radio_button_width. For example,
                // a width of 800, a Cancel width of 200 and a radio_button_width of 48 give 800 -
                // (200 - 48) = 648.
                ValueAnimator.ofInt(
                    vTextContainer.measuredWidth,
                    vTextContainer.width - (vCancel.width - resources.getDimensionPixelOffset(R.dimen.radio_button_width))
                ).apply {
                    addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        // Setting layoutParams again requests a layout, so the new width applies
                        // on each frame.
                        vTextContainer.layoutParams = vTextContainer.layoutParams.apply {
                            width = animatedValue
                        }
                    }
                    duration = 300
                    addListener(object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Cancel appears only after the shrink ends; onBack reads this
                            // visibility as its guard.
                            vCancel.visibility = View.VISIBLE
                        }
                    })
                    start()
                }
            }
        })

        vCancel.setOnClickListener { onBack() }
    }

    /**
     * Always consumes the back press; the activity closes only after the exit animation.
     */
    override fun handleActivityBackPressed(): Boolean {
        onBack {
            requireActivity().finish()
        }
        return true
    }

    fun onBack(callback: () -> Unit = {}) {
        // Cancel is made VISIBLE when the entry shrink ends and hidden below. So a call before the
        // entry finishes, or a second call during the exit, returns at once and the callback never
        // runs.
        if (vCancel.visibility == View.INVISIBLE) {
            return
        }
        vCancel.visibility = View.INVISIBLE
        // Slides the list up by one screen height and runs the callback when that slide ends.
        vRecyclerView.animate()
            .translationYBy(-DimensionUtils.getScreenDims(activity).y.toFloat())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback()
                }
            })
            .start()
        vCancel.visibility = View.INVISIBLE
        // Reads the width saved during the entry animation; the visibility guard above means that
        // entry has finished.
        val size = vTextContainer.tag as Int

        // Grows the container back to its saved width over the same 300 ms, in parallel with the
        // list slide.
        ValueAnimator.ofInt(vTextContainer.measuredWidth, size).apply {
            addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as Int
                vTextContainer.layoutParams = vTextContainer.layoutParams.apply {
                    width = animatedValue
                }
            }
            duration = 300
            addListener(object: AnimatorListenerAdapter() {})
            start()
        }
    }

    override fun showNotifications(notifications: List<NotificationDataModel>) {
        // Hands the whole list to the adapter's setItems.
        adapter.setItems(notifications)
    }

    override fun showProviderProfileDetailsScreen(providerProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        // Each show* method starts the detail activity from the host, passing the launcher through
        // that activity's args.
        requireActivity().startNewActivity(ProviderProfileActivity::class, ProviderProfileActivity.args(providerProfilePreviewLauncher))
    }

    override fun showPackageDetailsScreen(packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher) {
        requireActivity().startNewActivity(PackageDetailsActivity::class, PackageDetailsActivity.args(packageDetailsPreviewLauncher))
    }

    override fun showUserProfileDetailsScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        requireActivity().startNewActivity(UserProfileActivity::class, UserProfileActivity.args(userProfilePreviewLauncher))
    }

    override fun showFeedDetailsScreen(feedItemDetailsPreviewLauncher: FeedItemDetailsPreviewLauncher) {
        requireActivity().startNewActivity(FeedItemDetailsActivity::class, FeedItemDetailsActivity.args(feedItemDetailsPreviewLauncher))
    }

    override fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        requireActivity().startNewActivity(EventDetailsActivity::class, EventDetailsActivity.args(eventDetailsPreviewLauncher))
    }

    companion object {

        /**
         * Keeping the launcher in the fragment arguments lets providePresenter read it, including
         * after the system recreates the fragment.
         */
        fun newInstance(previewLauncher: NotificationsPreviewLauncher): NotificationsFragment {
            val fragment = NotificationsFragment()
            val args = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            fragment.arguments = args
            return fragment
        }

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

    }
}
