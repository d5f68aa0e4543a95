/*
 * Drives the user's own profile screen: each time a view attaches, it subscribes to the data
 * manager's streams for the logged-in user and forwards every update to the Moxy viewState, while
 * click handlers turn into navigation commands. Loading is split from display: refetchData
 * triggers a throttled burst of request calls whose results come back through the observed
 * streams. myUserProfile caches the latest profile for network navigation. Several handlers read
 * the sub-account booking flag once to pick between new and legacy screens.
 */
package com.talbebex.android.ui.screens.main.my_profile

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.interactors.PromptSubDataManager
import com.talbebex.android.ui.screens.courses.booking.list.legacy.UserCourseBookingsLauncher
import com.talbebex.android.ui.screens.events.booking.list.legacy.UserEventBookingsLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.main.my_profile.participation.ParticipationProvidersLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.purchase.list.OnDemandObjectPurchaseListLauncher
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

@InjectViewState
class MyProfilePresenter : BasePresenter<MyProfileView>() {

    /**
     * Reload trigger where only the arrival of a value matters, not its value; the default 0
     * passes throttleFirst at once, so the first load runs during construction.
     */
    val refetchData = BehaviorSubject.createDefault(0)
    /**
     * Stays null until observeUserProfile first emits; onMyNetworkClicked ignores clicks until
     * then.
     */
    private var myUserProfile: UserProfileDataModel? = null

    /**
     * Each attach subscribes every screen stream again through bindAttachedSubscribe, unlike the
     * refetch pipeline, which is bound once in init with bindSubscribe.
     */
    override fun attachView(view: MyProfileView) {
        super.attachView(view)

        // The profile is cached before it is shown, so a network click made after the view updates
        // always finds it.
        dataManager.observeUserProfile(dataManager.currentLoginUserId)
            .filterOutOptional()
            .doOnNext { myUserProfile = it }
            .doOnNext {
                viewState.showUserDetails(it)
                // Clears the progress indicator switched on in init once the first profile
                // arrives.
                viewState.showFetchingProgressDetails(false)
            }
            .bindAttachedSubscribe()

        // combineLatest waits until both the friends list and the privacy flag have emitted, then
        // re-emits on each change of either.
        Observable.combineLatest(
            dataManager.observeUserNetwork(dataManager.currentLoginUserId, UserNetworkDataModel.STATE_FRIENDS),
            dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_USER_FRIENDS),
            BiFunction<List<UserNetworkDataModel>, Boolean, Pair<List<UserNetworkDataModel>, Boolean>> { t1, t2 -> Pair(t1, t2) }
        )
            .doOnNext {
                // Counts friends before the privacy flag is applied: with 3 friends and the flag
                // off the list shows and the prompt may show; with the flag on the list is empty
                // and the prompt is false.
                val enabled = it.first.size != 0
                val friendsDisabled = it.second
                val friends = if (friendsDisabled) {
                    emptyList()
                } else {
                    it.first.map { friend -> friend.userProfileDataModel }
                }
                viewState.showFriends(friends)
                // The prompt setting is read again on every friends or flag change, each read in
                // its own short subscription.
                dataManager.isPromptEnabled(PromptSubDataManager.MY_PROFILE_BOARD)
                    .doOnSuccess { promptEnabled ->
                        val promptVisible = if (friendsDisabled) false else promptEnabled && enabled
                        viewState.showPrompt(promptVisible)
                    }
                    .bindSubscribe()
            }
            .bindAttachedSubscribe()

        dataManager.observeUserProviders(dataManager.currentLoginUserId)
            .doOnNext { viewState.showGyms(it) }
            .bindAttachedSubscribe()

        dataManager.observeInstructorProviders(dataManager.currentLoginUserId)
            .doOnNext { viewState.showInstructorsAt(it) }
            .bindAttachedSubscribe()

        dataManager.observeUserPackagePurchases(dataManager.currentLoginUserId)
            .doOnNext { viewState.showPurchasedPackage(it.isNotEmpty()) }
            .bindAttachedSubscribe()

        dataManager.observeUserCustomerRecords(dataManager.currentLoginUserId)
            .doOnNext { viewState.showParticipationInformation(it.isNotEmpty()) }
            .bindAttachedSubscribe()

        // With the sub-account booking flag on, courses show even with zero bookings; with it off
        // they show only when at least one booking exists.
        Observable.combineLatest(
            dataManager.observeUserCourseBookings(dataManager.currentLoginUserId),
            dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING),
            BiFunction<List<CourseBookingDataModel>, Boolean, Boolean> { bookings, subAccountBookingEnabled ->
                subAccountBookingEnabled || bookings.isNotEmpty()
            }
        )
            .doOnNext { viewState.showCourses(it) }
            .bindAttachedSubscribe()

        // Unlike the streams above, this one takes no user id.
        dataManager.observeOnDemandObjectPurchases()
            .doOnNext { purchases -> viewState.showOnDemandObjects(purchases.isNotEmpty()) }
            .bindAttachedSubscribe()

        dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_CREATE)
            .doOnNext { viewState.showSubProfiles(it) }
            .bindAttachedSubscribe()
    }

    /**
     * refetchData is declared above this block, so it already exists when the subscription below
     * is made.
     */
    init {

        // Sent through viewState so the command can reach a view that attaches later.
        viewState.showFetchingProgressDetails(true)

        // Refetch requests are throttled to at most one per minute
        refetchData
            .throttleFirst(1, TimeUnit.MINUTES)
            .doOnNext {
                // Each request is fired without keeping its result; new data reaches the view only
                // through the observe streams set up in attachView.
                dataManager.requestUserProfile(dataManager.currentLoginUserId).subscribe()
                dataManager.requestUserPackagePurchases(dataManager.currentLoginUserId).subscribe()
                dataManager.requestUserCustomerRecords().subscribe()
                dataManager.requestUserInstructorProviders(dataManager.currentLoginUserId).subscribe()
                dataManager.requestUserCourseBookings(dataManager.currentLoginUserId).subscribe()
                dataManager.requestUserOnDemandObjectPurchases(dataManager.currentLoginUserId).subscribe()
            }
            .bindSubscribe()
    }

    fun onSettingsClicked() {
        viewState.showSettingsScreen()
    }

    fun onGetStartedClicked() {
    }

    fun onPackageClicked() {
        viewState.showPackages(PackagePurchaseListLauncher(dataManager.currentLoginUserId))
    }

    fun onPromptClicked() {
        viewState.showSearchScreen()
    }

    /**
     * Uses the same path as the network entry, so both open the same screen.
     */
    fun onSeeAllFriendsClicked() {
        onMyNetworkClicked()
    }

    /**
     * Uses the cached profile's id rather than currentLoginUserId, and does nothing while that
     * profile is still null.
     */
    fun onMyNetworkClicked() {
        myUserProfile?.let {
            viewState.showMyNetwork(
                NetworkPreviewLauncher(
                    it.id,
                    "",
                    true,
                )
            )
        }
    }

    fun onEditProfileClicked() {
        viewState.showEditProfileScreen()
    }

    fun onGymClicked(providerProfileDataModel: ProviderProfileDataModel) {
        viewState.showGymDetails(ProviderProfilePreviewLauncher(providerProfileDataModel.id))
    }

    /**
     * Passes the friend's id and first name to the profile screen.
     */
    fun onFriendClicked(userProfileDataModel: UserProfileDataModel) {
        viewState.showUserProfileScreen(
            UserProfilePreviewLauncher(
                userProfileDataModel.id,
                userProfileDataModel.firstName,
            )
        )
    }

    /**
     * Sending a value is enough to ask for a reload, but a call within a minute of the last burst
     * is dropped by throttleFirst.
     */
    override fun refetchData() {
        refetchData.onNext(0)
    }

    /**
     * Switches the board prompt off in the data manager, so the next prompt read after a friends
     * or flag change hides it.
     */
    fun onClosePrompt() {
        dataManager.enablePrompt(false, PromptSubDataManager.MY_PROFILE_BOARD).subscribe()
    }

    fun onInviteClicked() {
        viewState.showInviteFriendsScreen()
    }

    /**
     * take(1) reads the current flag value once and completes: when the flag is true, the new
     * screen gets the raw user id; otherwise the legacy providers screen gets a launcher.
     */
    fun onParticipationInformationClick() {
        dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
            .take(1)
            .doOnNext { subAccountBookingEnabled ->
                if (subAccountBookingEnabled) {
                    viewState.showParticipationInformationScreen(
                        dataManager.currentLoginUserId
                    )
                } else {
                    viewState.showParticipationProvidersScreen(
                        ParticipationProvidersLauncher(
                            dataManager.currentLoginUserId
                        )
                    )
                }
            }.bindSubscribe()
    }

    /**
     * The same one-time flag check as the participation handler, choosing between the new and the
     * legacy course bookings screens.
     */
    fun onCoursesClicked() {
        dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
            .take(1)
            .doOnNext { subAccountBookingEnabled ->
                if (subAccountBookingEnabled) {
                    viewState.showCourseBookingsScreen(
                        dataManager.currentLoginUserId
                    )
                } else {
                    viewState.showCourseBookingsLegacyScreen(
                        UserCourseBookingsLauncher(
                            dataManager.currentLoginUserId
                        )
                    )
                }
            }.bindSubscribe()
    }

    /**
     * The same one-time flag check, choosing between the new and the legacy event bookings
     * screens.
     */
    fun onEventBookingsClicked() {
        dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
            .take(1)
            .doOnNext { subAccountBookingEnabled ->
                if (subAccountBookingEnabled) {
                    viewState.showEventBookingsScreen(
                        dataManager.currentLoginUserId
                    )
                } else {
                    viewState.showEventBookingsLegacyScreen(
                        UserEventBookingsLauncher(
                            dataManager.currentLoginUserId
                        )
                    )
                }
            }.bindSubscribe()
    }

    /**
     * The purchase list is opened for the logged-in user's id.
     */
    fun onOnDemandObjectPurchasesClicked() {
        viewState.showOnDemandPurchasesScreen(OnDemandObjectPurchaseListLauncher(dataManager.currentLoginUserId))
    }

    fun onSubProfilesClicked() {
        viewState.showSubProfilesScreen()
    }
}
