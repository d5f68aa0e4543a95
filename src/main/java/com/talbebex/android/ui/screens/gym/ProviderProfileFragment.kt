/*
 * Shows a provider's profile in a RecyclerView whose adapter wraps a header view that is inflated
 * here. Clicks in the header become calls on the presenter. The presenter answers through the view
 * interface, where each show method updates the header, toggles a progress indicator or opens
 * another activity with arguments built from a launcher object. The presenter is built from a
 * launcher parcelable that newInstance stores in the fragment arguments. The header and adapter
 * exist only after onViewCreated, so view calls that reach the header must come after it.
 */
package com.talbebex.android.ui.screens.gym

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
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
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.CoursesActivity
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkActivity
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListActivity
import com.talbebex.android.ui.screens.on_demand.list.ProviderOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.list.PackagesActivity
import com.talbebex.android.ui.screens.packages.list.ProviderPackagesPreviewLauncher
import com.talbebex.android.ui.screens.participation.ParticipationInformationActivity
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentActivity
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListActivity
import com.talbebex.android.ui.screens.popups.ReportPopup
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.share.ShareActionSheet
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersActivity
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProviderProfileFragment : BaseMvpFragment<ProviderProfilePresenter>(), ProviderProfileView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ProviderProfilePresenter

    /**
     * The layout resource for this screen; it must contain the list, progress, toolbar and
     * fetched_progress ids that the lazy lookups below expect.
     */
    override val layoutId: Int = R.layout.gym_details_fragment

    /**
     * Each lookup runs once, on first access, and the result is kept; requireView throws if it is
     * first touched before the view exists.
     */
    val vList: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.gym_fragment_rv) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vToobar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    /**
     * A separate indicator from vProgress; showFetchingProgress drives this one, while
     * showProgress drives the ProgressView.
     */
    val vFetchedProgress by lazy { requireView().findViewById<ProgressBar>(R.id.fetched_progress) }

    /**
     * Assigned in onViewCreated; any header-forwarding show method called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vHeader: ProviderProfileHeaderView
    lateinit var adapter: ProviderProfileAdapter

    /**
     * Checks isInitialized first so that asking for the presenter before it is assigned yields
     * null instead of a lateinit exception.
     */
    override val providePresenter get() =
        if (::presenter.isInitialized) presenter else null


    /**
     * Reads the launcher saved under PREVIEW_LAUNCHER, builds the presenter from it and stores it
     * in the field as well as returning it; if the entry is missing, the cast of null to the
     * non-null launcher type throws, so the fragment must come from newInstance.
     */
    @ProvidePresenter
    override fun providePresenter() =
        (args.getParcelable<Parcelable>(PREVIEW_LAUNCHER) as ProviderProfilePreviewLauncher)
            .let(::ProviderProfilePresenter)
            .also { presenter = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation action runs onBackPressed.
        setupToolbar(vToobar, R.string.gym_title) {
            onBackPressed()
        }

        vList.layoutManager = LinearLayoutManager(activity)

        // Keeps the list from scrolling on its own to bring a focused child into view
        vList.layoutManager = object : LinearLayoutManager(activity) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            ): Boolean {
                return false
            }

            // Both overloads are overridden so that neither way of asking for a focused child to
            // be shown can scroll the list.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // Returning false reports that no scroll was done.
                return false
            }
        }

        // Inflated with no parent, so the root's XML layout params are not applied, and the
        // layout's root element must be a ProviderProfileHeaderView or the cast fails.
        vHeader = LayoutInflater.from(activity)
            .inflate(R.layout.gym_details_fragment_header, null) as ProviderProfileHeaderView

        // binding is a lambda, so adapterCompositeDisposable is read on each call rather than
        // captured once.
        vHeader.setup(
            onPrivacySettingsClicked = { presenter.onPrivacyPolicyClicked() },
            onMyNetworkClick = { presenter.onNetworkClicked() },
            onTrainerClick = { presenter.onTrainerClicked(it) },
            onFollowClicked = { presenter.onFollowClicked() },
            onMessageClicked = { presenter.onMessageClicked() },
            onCalendarClicked = { presenter.onCalendarClicked() },
            onMoreClicked = { presenter.onMoreClicked() },
            onWebsiteClick = { presenter.onWebsiteClick() },
            onPhoneClick = { presenter.onPhoneClick() },
            onExternalLinkClick = { presenter.onExternalLinkClick(it) },
            onPackagesClicked = { presenter.onPackagesClicked() },
            onGymLocationClick = { presenter.onGymLocationClick() },
            onParticipationInformationClick = { presenter.onParticipationInformationClick() },
            onParticipationInformationOpenEntryClick = { presenter.onParticipationInformationOpenEntryClick() },
            onCoursesClicked = { presenter.onCoursesClick() },
            onOnDemandObjectsClicked = { presenter.onOnDemandObjectsClick() },
            binding = { presenter.adapterCompositeDisposable }
        )

        // Turns the presenter's stream of mutual followers for a given profile id into a stream of
        // their count, for example a three-user list becomes 3.
        vHeader.mutualFollowersProvider = {
            presenter.observeProviderMutualFollowers(it.id).map { it.size }
        }
        // Like the setup binding, this lambda reads adapterCompositeDisposable each time it is
        // called rather than keeping one instance.
        vHeader.prepareBinder { presenter.adapterCompositeDisposable }

        // The adapter gets the already configured header, so the header's setup and binder must
        // run before this line.
        adapter = ProviderProfileAdapter(vHeader) { presenter.adapterCompositeDisposable }

        vList.adapter = adapter
    }

    override fun showFollowers(list: List<UserProfileDataModel>) =
        vHeader.showFollowers(list)

    override fun showTrainers(list: List<UserProfileDataModel>) =
        vHeader.showTrainers(list)

    /**
     * The list fades out while the fetch indicator shows and fades back in when it hides, so the
     * two are never visible together.
     */
    override fun showFetchingProgress(show: Boolean) {
        vFetchedProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    override fun showProviderProfile(providerProfileDataModel: ProviderProfileDataModel) =
        vHeader.showProviderProfile(providerProfileDataModel)

    override fun showFollowBtn(isAvailable: Boolean, show: Boolean) =
        vHeader.showFollowButton(isAvailable, show)

    override fun showMessageButton(isAvailable: Boolean) =
        vHeader.showMessageButton(isAvailable)

    override fun showAvailablePackage(show: Boolean) =
        vHeader.showAvailablePackage(show)

    override fun showAvailableCourses(show: Boolean) =
        vHeader.showAvailableCourses(show)

    override fun showAvailableOnDemandObjects(show: Boolean) =
        vHeader.showAvailableOnDemandObjects(show)

    override fun showPrivacySettingsBtn(show: Boolean) =
        vHeader.showPrivacySettingButton(show)

    override fun showParticipationInformation(show: Boolean) =
        vHeader.showParticipationInformation(show)

    override fun showParticipationInformationOpenEntry(show: Boolean) =
        vHeader.showParticipationInformationOpenEntry(show)

    override fun showProviderExternalLinks(list: List<ProviderExternalLinkDataModel>) =
        vHeader.showProviderExternalLinks(list)

    override fun showProgress(show: Boolean) =
        vProgress.visible(show)

    /**
     * This and the other screen-opening methods below pass requireActivity to startNewActivity, so
     * they throw if called while the fragment is detached.
     */
    override fun showGymNetworkScreen(networkPreviewLauncher: NetworkPreviewLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = NetworkActivity::class,
            args = NetworkActivity.args(networkPreviewLauncher)
        )
    }

    /**
     * The three flags become arguments of the action sheet, and request is passed as requestCode
     * so the presenter can match the sheet's result.
     */
    override fun showMorePopup(
        canUnFollow: Boolean,
        canShare: Boolean,
        canPost: Boolean,
        request: Int
    ) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ProviderMoreActionSheet::class,
            requestCode = request,
            args = ProviderMoreActionSheet.args(
                canUnFollow = canUnFollow,
                canShare = canShare,
                canPost = canPost
            )
        )
    }

    override fun showMessageScreen(conversationPreviewLauncher: ConversationPreviewLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ConversationDetailsActivity::class,
            args = ConversationDetailsActivity.argsConversation(
                conversationPreviewLauncher
            )
        )
    }

    /**
     * Only the name is passed to the report popup; request tags the result in the same way as in
     * showMorePopup.
     */
    override fun showReportPopup(name: String, request: Int) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ReportPopup::class,
            args = ReportPopup.args(name),
            requestCode = request
        )
    }

    /**
     * Despite its name, the parameter is a ShareProviderPreviewLauncher, and
     * ShareActionSheet.argsShareGym turns it into arguments.
     */
    override fun showSharePopup(name: ShareProviderPreviewLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ShareActionSheet::class,
            args = ShareActionSheet.argsShareGym(name)
        )
    }

    /**
     * Expression body: returns whatever startNewActivity returns, while the other screen methods
     * use block bodies.
     */
    override fun showUserProfile(userProfilePreviewLauncher: UserProfilePreviewLauncher) =
        startNewActivity(
            requireActivity(),
            UserProfileActivity::class,
            args = UserProfileActivity.args(userProfilePreviewLauncher)
        )

    override fun showPostScreen(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher) {
        startNewActivity(
            requireActivity(),
            ShareProviderFollowersActivity::class,
            args = ShareProviderFollowersActivity.args(shareGymFollowersPreviewLauncher)
        )
    }

    override fun showGymCalendarEvents(calendarEventsPreviewLauncher: ProviderCalendarEventsPreviewLauncher) {
        startNewActivity(
            requireActivity(),
            CalendarEventsActivity::class,
            args = CalendarEventsActivity.providerCalendar(calendarEventsPreviewLauncher)
        )
    }

    /**
     * Opens the settings screen at its privacy section, using the fixed SETTINGS_PRIVACY key
     * rather than any provider data.
     */
    override fun showPrivacySettingsScreen() {
        startNewActivity(
            activity = requireActivity(),
            activityClass = SettingsActivity::class,
            args = SettingsActivity.args(SettingsActivity.SETTINGS_PRIVACY)
        )
    }

    override fun showMapScreen(preview: SimpleMapActivity.PreviewLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = SimpleMapActivity::class,
            args = SimpleMapActivity.args(preview)
        )
    }

    override fun showPackagesScreen(packagesPreviewLauncher: ProviderPackagesPreviewLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = PackagesActivity::class,
            args = PackagesActivity.providerArgs(packagesPreviewLauncher)
        )
    }

    /**
     * Starts the intent exactly as the presenter built it, with no request code and no extra
     * arguments.
     */
    override fun startNewActivityIntent(browserIntent: Intent) {
        requireActivity().startActivity(browserIntent)
    }

    /**
     * Opens the single participation-information screen from a launcher;
     * showParticipationInformationScreen below opens the provider's list screen by id instead.
     */
    override fun showParticipationInformationLegacyScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ParticipationInformationActivity::class,
            args = ParticipationInformationActivity.args(participationInformationLauncher)
        )
    }

    /**
     * Only the provider id is forwarded; the list screen builds everything else from it.
     */
    override fun showParticipationInformationScreen(providerId: Long) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ProviderParticipationInformationListActivity::class,
            args = ProviderParticipationInformationListActivity.args(providerId)
        )
    }

    /**
     * Like showMorePopup and showReportPopup, it forwards request as requestCode, so the consent
     * screen's result can be matched by the presenter.
     */
    override fun showParticipationInformationOpenEntryScreen(
        providerParticipationConsentLauncher: ProviderParticipationConsentLauncher,
        request: Int,
    ) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = ProviderParticipationConsentActivity::class,
            args = ProviderParticipationConsentActivity.args(providerParticipationConsentLauncher),
            requestCode = request,
        )
    }

    override fun showCoursesScreen(coursesLauncher: ProviderCoursesLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = CoursesActivity::class,
            args = CoursesActivity.providerArgs(coursesLauncher)
        )
    }

    override fun showOnDemandObjectsScreen(launcher: ProviderOnDemandObjectsLauncher) {
        startNewActivity(
            activity = requireActivity(),
            activityClass = OnDemandObjectListActivity::class,
            args = OnDemandObjectListActivity.providerArgs(launcher),
        )
    }

    companion object {

        /**
         * The single key that both newInstance and providePresenter use, so the launcher written
         * by one is the launcher read by the other.
         */
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * Wraps the launcher in a new arguments Bundle; building the fragment any other way leaves
         * providePresenter without its launcher.
         */
        fun newInstance(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher): ProviderProfileFragment =
            ProviderProfileFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(
                            PREVIEW_LAUNCHER, gymProfilePreviewLauncher
                        )
                    }
            }
    }
}
