/*
 * Shows the signed-in user's profile and acts as the view half of a Moxy presenter pair. Taps in
 * the header view are forwarded to MyProfilePresenter. The presenter answers through the
 * MyProfileView methods below. Each of those either shows or hides a header section, or opens
 * another screen through startNewActivity with arguments built from the launcher or user id it
 * received. The header and progress bar are looked up from the inflated layout, so they can only
 * be used once the view exists, which is why all wiring happens in onViewCreated.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListActivity
import com.talbebex.android.ui.screens.courses.booking.list.legacy.UserCourseBookingsLauncher
import com.talbebex.android.ui.screens.edit_profile.EditProfileActivity
import com.talbebex.android.ui.screens.events.booking.list.EventBookingListActivity
import com.talbebex.android.ui.screens.events.booking.list.legacy.UserEventBookingsLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.invite_user.InviteUserActivity
import com.talbebex.android.ui.screens.main.MainActivity
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersActivity
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersLauncher
import com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListActivity
import com.talbebex.android.ui.screens.network.NetworkActivity
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListActivity
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListLauncher
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListActivity
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListLauncher
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.search.SearchActivity
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.sub_profiles.SubProfileActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MyProfileFragment : BaseMvpFragment<MyProfilePresenter>(), MyProfileView {

    /**
     * Marked for both Dagger injection and Moxy. providePresenter assigns this field, so the
     * header callbacks and Moxy use the same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MyProfilePresenter

    /**
     * The lookup runs once, on first use, and the result is kept by lazy for the life of this
     * fragment instance. view!! throws if it is first read while the fragment has no view.
     */
    val header: MyProfileHeaderView by lazy { view!!.findViewById<View>(R.id.profile_fragment_header) as MyProfileHeaderView }
    val vFetchedProgress: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.fetched_progress) }

    override val layoutId: Int = R.layout.profile_fragment

    /**
     * Returns null until the lateinit field has been set. The isInitialized check avoids the
     * exception that reading an unset lateinit property would throw.
     */
    override val providePresenter: MyProfilePresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): MyProfilePresenter {
        presenter = MyProfilePresenter()
        return presenter
    }

    /**
     * Scoped to this fragment. The factory gets the Application, not the Activity, so the
     * ViewModel keeps no reference to an Activity.
     */
    val viewModel: MyProfileViewModel by viewModels {
        MyProfileViewModel.Factory(requireActivity().application)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the header is wired, so the ViewModel is set up before any header callback
        // can reach the presenter.
        viewModel.init()
        // Keeps the main pager from swiping while the header is being touched
        header.blockSlidingListener = {
            (activity as? MainActivity).let { main ->
                when (it.action) {
                    // If the host is not a MainActivity, main is null and the touch is ignored.
                    // The lambda then returns false, so the touch is only watched, never consumed,
                    // and the header still handles it.
                    MotionEvent.ACTION_DOWN -> main?.enablePagerScroll(false)
                    // CANCEL also re-enables paging. When a parent takes over the gesture, no UP
                    // arrives, and without this the pager would stay locked.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> main?.enablePagerScroll(true)
                    else -> {}
                }
            }
            false
        }

        // Each callback only forwards to a presenter method; the fragment makes no navigation
        // decisions itself. binding is passed as a lambda, so the header reads the presenter's
        // adapterCompositeDisposable when it calls it, not when setup runs.
        header.setup(
            onSettingsClick = { presenter.onSettingsClicked() },
            onPackagesClick = { presenter.onPackageClicked() },
            onBoardingClick = { presenter.onPromptClicked() },
            onSeeAllClick = { presenter.onSeeAllFriendsClicked() },
            onInviteClicked = { presenter.onInviteClicked() },
            onEditPrifileClick = { presenter.onEditProfileClicked() },
            onGetStarted = { presenter.onGetStartedClicked() },
            onGymClickListener = { presenter.onGymClicked(it) },
            onFriendClickListener = { presenter.onFriendClicked(it) },
            onCloseBoardingClick = { presenter.onClosePrompt() },
            onParticipationInformationClick = { presenter.onParticipationInformationClick() },
            onCoursesClick = { presenter.onCoursesClicked() },
            onEventBookingsClick = { presenter.onEventBookingsClicked() },
            onOnDemandObjectsClick = { presenter.onOnDemandObjectPurchasesClicked() },
            onSubProfilesClick = { presenter.onSubProfilesClicked() },
            binding = { presenter.adapterCompositeDisposable }
        )
    }

    override fun showProgress(show: Boolean) {
    }

    override fun showPrompt(show: Boolean) {
        // Shows or hides the onboarding prompt. The presenter hides it again through
        // onClosePrompt.
        header.showBoarding(show)
    }

    override fun showPurchasedPackage(show: Boolean) {
        header.showPurchasedPackages(show)
    }

    override fun showParticipationInformation(show: Boolean) {
        header.showParticipationInformation(show)
    }

    override fun showFriends(list: List<UserProfileDataModel>) {
        header.showFriends(list)
    }

    override fun showGyms(list: List<ProviderProfileDataModel>) {
        // Gyms and instructor places are both ProviderProfileDataModel lists but go to separate
        // header sections.
        header.showProviders(list)
    }

    override fun showInstructorsAt(list: List<ProviderProfileDataModel>) {
        header.showInstructorOf(list)
    }

    override fun showFetchingProgressDetails(show: Boolean) {
        // The two parts swap visibility. With show = true the progress bar appears and the header
        // fades out; with show = false the bar hides and the header fades back in, so only one is
        // visible at a time.
        vFetchedProgress.visible(show)
        header.animateAlphaVisibility(!show)
    }

    override fun showUserDetails(user: UserProfileDataModel) {
        header.showUserProfile(user)
    }

    override fun showMyNetwork(networkPreviewLauncher: NetworkPreviewLauncher) {
        // Every navigation method runs on the host Activity from requireActivity, which throws if
        // the fragment is no longer attached.
        requireActivity().startNewActivity(NetworkActivity::class, NetworkActivity.args(networkPreviewLauncher))
    }

    override fun showEditProfileScreen() {
        requireActivity().startNewActivity(EditProfileActivity::class)
    }

    override fun showUserProfileScreen(userProfilePreviewLauncher: UserProfilePreviewLauncher) {
        // The launcher from the presenter is turned into the target Activity's arguments by that
        // Activity's own args helper, so each screen defines its own argument format.
        requireActivity().startNewActivity(
            UserProfileActivity::class,
            UserProfileActivity.args(userProfilePreviewLauncher)
        )
    }

    override fun showInviteFriendsScreen() {
        requireActivity().startNewActivity(InviteUserActivity::class)
    }

    override fun showSettingsScreen() {
        requireActivity().startNewActivity(SettingsActivity::class, 2)
    }

    override fun showGymDetails(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher) {
        requireActivity().startNewActivity(
            ProviderProfileActivity::class,
            ProviderProfileActivity.args(gymProfilePreviewLauncher)
        )
    }

    override fun showPackages(packagesPreviewLauncher: PackagePurchaseListLauncher) {
        requireActivity().startNewActivity(
            PackagePurchaseListActivity::class,
            PackagePurchaseListActivity.args(packagesPreviewLauncher)
        )
    }

    override fun showSearchScreen() {
        requireActivity().startNewActivity(SearchActivity::class)
    }

    override fun showParticipationProvidersScreen(participationProvidersLauncher: ParticipationProvidersLauncher) {
        requireActivity().startNewActivity(
            ParticipationProvidersActivity::class,
            ParticipationProvidersActivity.args(participationProvidersLauncher)
        )
    }

    override fun showParticipationInformationScreen(userId: Long) {
        // Takes only the user id, not a launcher object.
        requireActivity().startNewActivity(
            UserParticipationInformationListActivity::class,
            UserParticipationInformationListActivity.args(userId)
        )
    }

    override fun showCourses(show: Boolean) {
        // Courses, on-demand objects and sub-profiles are simple show/hide toggles in the header.
        // Opening those screens is handled by the navigation methods further down.
        header.showCourses(show)
    }

    override fun showOnDemandObjects(show: Boolean) {
        header.showOnDemandObjects(show)
    }

    override fun showSubProfiles(show: Boolean) {
        header.showSubProfiles(show)
    }

    override fun showCourseBookingsScreen(userId: Long) {
        // Opens the non-legacy course bookings screen, which needs only the user id.
        requireActivity().startNewActivity(CourseBookingListActivity::class, CourseBookingListActivity.args(userId))
    }

    override fun showCourseBookingsLegacyScreen(userCourseBookingsLauncher: UserCourseBookingsLauncher) {
        // The legacy screen shares its simple class name with the imported
        // CourseBookingListActivity, so it is written fully qualified. It takes a launcher through
        // userArgs instead of a user id.
        requireActivity().startNewActivity(
            com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListActivity::class,
            com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListActivity.userArgs(
                userCourseBookingsLauncher
            )
        )
    }

    override fun showEventBookingsScreen(userId: Long) {
        // The event screens follow the same split as the course screens: this one takes a user id,
        // and the legacy one takes a launcher.
        requireActivity().startNewActivity(EventBookingListActivity::class, EventBookingListActivity.args(userId))
    }

    override fun showEventBookingsLegacyScreen(userEventBookingsLauncher: UserEventBookingsLauncher) {
        // Written fully qualified for the same reason, because EventBookingListActivity is already
        // imported from the non-legacy package.
        requireActivity().startNewActivity(
            com.talbebex.android.ui.screens.events.booking.list.legacy.EventBookingListActivity::class,
            com.talbebex.android.ui.screens.events.booking.list.legacy.EventBookingListActivity.userArgs(
                userEventBookingsLauncher
            )
        )
    }

    override fun showOnDemandPurchasesScreen(launcher: OnDemandObjectPurchaseListLauncher) {
        // Arguments come from the OnDemandObjectPurchaseListLauncher provided by the presenter.
        requireActivity().startNewActivity(
            OnDemandObjectPurchaseListActivity::class,
            OnDemandObjectPurchaseListActivity.args(launcher)
        )
    }

    override fun showSubProfilesScreen() {
        // Opens the sub-profiles screen with no arguments, like the edit, invite and search
        // screens.
        requireActivity().startNewActivity(SubProfileActivity::class)
    }
}
