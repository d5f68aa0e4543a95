/*
 * Shows another user's profile as a list whose header view holds the profile, friends, gyms and
 * action buttons, driven by a Moxy presenter. A caller creates the fragment with newInstance,
 * which stores a parcelable launcher in the arguments, and the presenter is built from those
 * arguments when Moxy asks for it. Header clicks are forwarded to presenter methods. The presenter
 * calls back through the view interface to fill the header, toggle progress or open other
 * activities. The header and the adapter reach the presenter's adapterCompositeDisposable through
 * lambdas, so it is read each time they call them rather than once at setup.
 */
package com.talbebex.android.ui.screens.profile

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.calendar.UserCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.main.my_profile.UserProfileAdapter
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkActivity
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.popups.ReportPopup
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.wigets.ProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class UserProfileFragment : BaseMvpFragment<UserProfilePresenter>(), UserProfileView {
    companion object {
        /**
         * Key under which newInstance stores the launcher and providePresenter reads it back.
         */
        const val PROFILE_PREVIEW = "PROFILE_PREVIEW"

        fun newInstance(userProfilePreviewLauncher: UserProfilePreviewLauncher): UserProfileFragment {
            val fragment = UserProfileFragment()

            val args = Bundle()
            args.putParcelable(PROFILE_PREVIEW, userProfilePreviewLauncher)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The !! throws if the fragment was created without newInstance arguments. Assigning presenter
     * here makes the property usable as soon as Moxy has asked for the presenter, before the
     * binder also sets it.
     */
    @ProvidePresenter
    override fun providePresenter(): UserProfilePresenter =
        UserProfilePresenter(requireArguments().getParcelable(PROFILE_PREVIEW)!!).also { presenter = it }

    /**
     * Yields null until presenter has been assigned, so callers can check for it without hitting
     * UninitializedPropertyAccessException.
     */
    override val providePresenter: UserProfilePresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @Inject
    @InjectPresenter
    lateinit var presenter: UserProfilePresenter

    override val layoutId = R.layout.profile_other_fragment

    /**
     * Each view is found on first access through requireView and then cached, so none may be read
     * before the fragment has a view.
     */
    val vList by lazy { requireView().findViewById<RecyclerView>(R.id.profile_fragment_list) }
    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vFetchedProgress by lazy { requireView().findViewById<ProgressBar>(R.id.fetched_progress) }
    /**
     * Assigned in onViewCreated, and every view callback below goes through it, so reading it
     * earlier throws.
     */
    lateinit var vHeader: UserProfileHeaderView

    lateinit var adapter: UserProfileAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with an empty title, and changeFriendStatus later replaces it with the network
        // status text.
        setupToolbar(vToolbar, "") { onBackPressed() }

        // Both overloads return false, so the list never scrolls on its own to bring a focused or
        // requested child rectangle onto the screen.
        vList.layoutManager = object : LinearLayoutManager(activity) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            ): Boolean {
                return false
            }

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return false
            }
        }

        // Passing vList as parent with attach false lets the header's layout params resolve
        // against the RecyclerView. The adapter, not the list, then places the header as an item.
        vHeader = LayoutInflater.from(activity).inflate(
            R.layout.profile_other_fragment_header,
            vList,
            false
        ) as UserProfileHeaderView
        // Every click callback just forwards to the presenter, which decides what to show next
        // through the view methods below.
        vHeader.setup(
            onFriendClickListener = { presenter.onFriendClick(it) },
            onGymClickListener = { presenter.onGymClick(it) },
            onSeeAllClick = { presenter.onNetworkClicked() },
            onMoreClicked = { presenter.onMoreMenuClicked() },
            onMessageClicked = { presenter.onMessageClick() },
            onAddClicked = { presenter.onAddFriendClick() },
            onPrivacyClicked = { presenter.onLearnPrivacySettingsClicked() },
            onEventsClicked = { presenter.onEventsClicked() },
            binding = { presenter.adapterCompositeDisposable }
        )

        adapter = UserProfileAdapter(
            headerView = vHeader,
            binding = { presenter.adapterCompositeDisposable },
        )

        vList.adapter = adapter

    }

    /**
     * The fetch progress bar and the list are always toggled in opposite directions: while
     * fetching, the bar shows and the list fades out.
     */
    override fun showFetchingProgress(show: Boolean) {
        vFetchedProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    override fun showUserProfile(profile: UserProfileDataModel) {
        vHeader.showUserProfile(profile)
    }

    override fun showActions(show: Boolean) {
        vHeader.showActions(show)
    }

    override fun showFriends(friends: List<UserProfileDataModel>) {
        vHeader.showFriends(friends)
    }

    override fun showGyms(gyms: List<ProviderProfileDataModel>) {
        vHeader.showProviders(gyms)
    }

    /**
     * Gyms where the user is a trainer go to the header's instructor section, separate from
     * showGyms.
     */
    override fun showTrainersAt(gyms: List<ProviderProfileDataModel>) {
        vHeader.showInstructorOf(gyms)
    }

    override fun showNetwork(networkPreviewLauncher: NetworkPreviewLauncher) {
        // Each screen switch starts a new activity, with arguments built by that activity's own
        // args helper from the presenter's launcher.
        startNewActivity(activity, NetworkActivity::class, NetworkActivity.args(networkPreviewLauncher))
    }

    override fun showPrivacySettingsScreen() {
        startNewActivity(activity, SettingsActivity::class, SettingsActivity.args(SettingsActivity.SETTINGS_PRIVACY))
    }

    override fun showFriendScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        startNewActivity(activity, UserProfileActivity::class, UserProfileActivity.args(userProfilePreviewLauncher))
    }

    override fun showReportScreen(name: String, request: Int) {
        // The request value and the reported user's name are both passed on to the popup.
        startNewActivity(activity, ReportPopup::class, request, ReportPopup.args(name))
    }

    /**
     * The toolbar title and the header both reflect the same state. STATE_FRIENDS gives the
     * in-network string, and any other value gives the not-in-network string.
     */
    override fun changeFriendStatus(state: Int) {
        setupToolbar(vToolbar, getFriendStatusString(state)) { onBackPressed() }
        vHeader.showFriendState(state)
    }

    override fun showPrivacyPolicyHint(show: Boolean) {
        vHeader.showPrivacyPolicyHint(show)
    }

    override fun showMoreMenu(request: Int, canBlock: Boolean, canUnBlock: Boolean, canRemove: Boolean) {
        // The three flags are passed to the action sheet and decide which block, unblock and
        // remove actions it offers.
        startNewActivity(activity, UserMoreActionSheet::class, request, UserMoreActionSheet.args(canBlock, canUnBlock, canRemove))
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showConversations(conversationPreviewLauncher: ConversationPreviewLauncher) {
        startNewActivity(activity, ConversationDetailsActivity::class, ConversationDetailsActivity.argsConversation(conversationPreviewLauncher))
    }

    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        startNewActivity(activity, ProviderProfileActivity::class, ProviderProfileActivity.args(gymProfilePreviewLauncher))
    }

    override fun showCalendarEvents(calendarEventsPreviewLauncher: UserCalendarEventsPreviewLauncher) {
        startNewActivity(
            activity,
            CalendarEventsActivity::class,
            CalendarEventsActivity.userCalendarArgs(calendarEventsPreviewLauncher)
        )
    }

    // State 1 means the user is in the network
    private fun getFriendStatusString(state: Int) =
        if (state == UserNetworkDataModel.STATE_FRIENDS) requireActivity().getString(R.string.edit_profile_in_network)
        else requireActivity().getString(R.string.edit_profile_not_in_network)

}
