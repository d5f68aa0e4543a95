/*
 * Drives the provider profile screen through a Moxy view state. On creation it fires refresh
 * requests for the provider's profile, packages, courses, consent requirements and on-demand
 * objects, and for external links once that feature flag first turns on. The results come back
 * through dataManager observe streams, which attachView subscribes to, often combined with feature
 * flags, before pushing them to the view. The profile, the network state and the user permissions
 * are cached in fields, so the click handlers that read them do nothing until the first emissions
 * arrive. Popup answers return through onActivityResult, keyed by the request codes in the
 * companion object.
 */
package com.talbebex.android.ui.screens.gym

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.db.dao.PrivacyPolicyDao
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.ProviderProfileNetworkState
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.ui.screens._base.ProviderPresenterHelper
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.ProviderOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.list.ProviderPackagesPreviewLauncher
import com.talbebex.android.ui.screens.participation.ParticipationInformationLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.popups.ReasonResult
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import moxy.InjectViewState
import java.util.Calendar

@InjectViewState
class ProviderProfilePresenter(val gymProfilePreviewLauncher: ProviderProfilePreviewLauncher)
    : BasePresenter<ProviderProfileView>(), ProviderPresenterHelper {

    /**
     * Set from the combined profile stream in attachView; while it is null, the network, calendar,
     * phone, website, location, message and share actions all return without doing anything.
     */
    private var gymDetails: ProviderProfileDataModel? = null
    /**
     * Written in the same emission as gymDetails; onFollowClicked bails out while it is null,
     * while onMessageClicked and onMoreClicked treat null as not following.
     */
    private var gymNetworkState: ProviderProfileNetworkState? = null
    /**
     * Only cached, never shown; onMoreClicked returns early while it is null, and the share action
     * falls back to no posting permission.
     */
    private var userPermissions: UserPermissionsDataModel? = null

    private val delegate = ProviderPresenterHelper.Impl()

    override fun observeProviderMutualFollowers(providerId: Long) =
        delegate.observeProviderMutualFollowers(providerId)

    /**
     * Resolved lazily from App.appComponent on first use, which is either the privacy stream in
     * attachView or onPrivacyPolicyClicked.
     */
    private val privacyPolicyDao: PrivacyPolicyDao by lazy { App.appComponent.privacyPolicyDao }

    /**
     * Runs before any view attaches; the progress flag goes into the view state and is cleared
     * only when the first profile pair arrives in attachView, so a profile that never loads leaves
     * it showing.
     */
    init {
        viewState.showFetchingProgress(true)
        // Each request is subscribed with no result handling; the fetched data reaches the screen
        // only through the matching observe streams in attachView.
        dataManager.requestProviderProfile(gymProfilePreviewLauncher.providerId).subscribe()
        dataManager.requestProviderPackages(gymProfilePreviewLauncher.providerId).subscribe()
        dataManager.requestProviderCourses(gymProfilePreviewLauncher.providerId).subscribe()
        dataManager.requestParticipationConsentRequirements(gymProfilePreviewLauncher.providerId).subscribe()
        dataManager.requestProviderOnDemandObjects(gymProfilePreviewLauncher.providerId).subscribe()

        // The filter-then-take(1) chain issues the external-links request exactly once, on the
        // first true value of the flag; if the flag never becomes true, no request is made.
        dataManager.observeFeatureFlagEnabled(FeatureFlag.PROVIDER_EXTERNAL_LINKS)
            .filter { it }
            .take(1)
            .doOnNext {
                dataManager.requestProviderExternalLinks(gymProfilePreviewLauncher.providerId).subscribe()
            }.bindSubscribe()
    }

    /**
     * Request codes passed out with popups and matched in onActivityResult to route each answer.
     */
    companion object {
        const val REQUEST_MORE_ACTION = 1
        const val REQUEST_MORE_REPORT = 2
        const val REQUEST_LEARN_PRIVACY = 3
        const val REQUEST_FOLLOW_ACTION = 4
        const val REQUEST_PARTICIPATION_CONSENT = 5
    }

    override fun attachView(view: ProviderProfileView?) {
        super.attachView(view)
        // Emits only after both the non-empty profile and the user's provider list have emitted,
        // then again on each change to either. The network state gets 1 when providerId is in the
        // list, otherwise 2; e.g. list ids [3, 7] with providerId 7 gives 1.
        Observables.combineLatest(
                dataManager.observeProviderProfile(gymProfilePreviewLauncher.providerId)
                        .filterOutOptional(),
                dataManager.observeUserProviders(dataManager.currentLoginUserId)
                        .map { providers ->
                            providers
                                    .firstOrNull { it.id == gymProfilePreviewLauncher.providerId }
                                    .let { ProviderProfileNetworkState(if (it == null) 2 else 1) }
                        }
        ) { a, b -> a to b }
                .doOnNext { (gymDetails, gymNetworkState) ->
                    this.gymDetails = gymDetails
                    viewState.showFetchingProgress(false)
                    viewState.showProviderProfile(gymDetails)
                    viewState.showMessageButton(gymDetails.isActive)
                    this.gymNetworkState = gymNetworkState
                    // The follow button depends on both the active flag and the follow state, so
                    // it is refreshed whenever either source emits.
                    viewState.showFollowBtn(gymDetails.isActive, gymNetworkState.isFollow)
                }.bindAttachedSubscribe()

        // Only caches the permissions for onMoreClicked and the share action; nothing is drawn
        // from this stream.
        dataManager.observeUserPermissions(dataManager.currentLoginUserId)
                .doOnNext { userPermissions ->
                    this.userPermissions = userPermissions
                }.bindAttachedSubscribe()

        dataManager.observeProviderTrainers(gymProfilePreviewLauncher.providerId)
                .doOnNext {
                    viewState.showTrainers(it)
                }.bindAttachedSubscribe()

        // Followers are hidden from non-admins while the privacy flag is on
        Observables.combineLatest(
                dataManager.observeProviderFollowers(gymProfilePreviewLauncher.providerId),
                dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_CONSUMER_VIEW_PROVIDER_FOLLOWERS),
                dataManager.observeUserIsAdminOfProvider(dataManager.currentLoginUserId, gymProfilePreviewLauncher.providerId)
        ) { followers, privacyRefine, isAdmin -> if (privacyRefine && !isAdmin) emptyList() else followers }
                .doOnNext {
                    viewState.showFollowers(it)
                }.bindAttachedSubscribe()

        dataManager.observeProviderPackages(gymProfilePreviewLauncher.providerId)
                .doOnNext {
                    viewState.showAvailablePackage(it.isNotEmpty())
                }.bindAttachedSubscribe()

        // The open-entry row appears only when the flag is on, the user has no customer record
        // with this provider and consent is required; a null result from the consent Optional
        // gives false through the == true comparison.
        Observable.combineLatest(
                dataManager.observeFeatureFlagEnabled(FeatureFlag.PARTICIPATION_INFORMATION_OPEN_ENTRY),
                dataManager.observeUserCustomerRecord(gymProfilePreviewLauncher.providerId),
                dataManager.observeParticipationConsentRequirements(gymProfilePreviewLauncher.providerId),
                Function3 { isFeatureEnabled: Boolean, customerRecordOptional: Optional<CustomerRecordModel>, participationConsentOptional: Optional<ParticipationConsentRequirementsDataModel> ->
                    isFeatureEnabled && customerRecordOptional.isNotPresent()
                            && participationConsentOptional.ifNull?.participationConsentRequired == true
                }
        )
            .doOnNext { viewState.showParticipationInformationOpenEntry(it) }
            .bindAttachedSubscribe()

        // An OR rather than an AND: with the flag off, a user who already has a customer record
        // still sees the row, e.g. false || true gives true.
        Observable.combineLatest(
                dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING),
                dataManager.observeUserCustomerRecord(gymProfilePreviewLauncher.providerId),
                BiFunction { featureEnabled: Boolean, userCustomerRecord: Optional<CustomerRecordModel> ->
                    featureEnabled || userCustomerRecord.isPresent()
                }
        )
            .doOnNext {
                viewState.showParticipationInformation(it)
            }.bindAttachedSubscribe()

        // The button shows only while the removal flag is off and the DAO still allows the row;
        // onPrivacyPolicyClicked writes false, which hides it through this same stream.
        Observable
                .combineLatest(
                        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_LEARN_ABOUT_PRIVACY),
                        privacyPolicyDao.observeShowPrivacyPolicyRow(),
                        BiFunction { privacyPolicyRemoved: Boolean, shouldShow: Boolean -> !privacyPolicyRemoved && shouldShow }
                ).doOnNext {
                    viewState.showPrivacySettingsBtn(it)
                }.bindAttachedSubscribe()

        dataManager.observeProviderCourses(gymProfilePreviewLauncher.providerId)
                .doOnNext {
                    viewState.showAvailableCourses(it.isNotEmpty())
                }.bindAttachedSubscribe()

        // The on-demand entry needs both the capability flag and at least one object; an empty
        // list hides it even with the flag on.
        Observables.combineLatest(
                dataManager.observeFeatureFlagEnabled(FeatureFlag.ON_DEMAND_OBJECTS_CAPABILITY),
                dataManager.observeProviderOnDemandObjects(gymProfilePreviewLauncher.providerId),
                { onDemandObjectsEnabled, onDemandObjectsAvailable -> onDemandObjectsEnabled && onDemandObjectsAvailable.isNotEmpty() }
        ).doOnNext { available ->
            viewState.showAvailableOnDemandObjects(available)
        }.bindAttachedSubscribe()

        // With the flag off, an empty list is still emitted, so links already on screen are
        // cleared rather than left in place.
        Observables.combineLatest(
            dataManager.observeFeatureFlagEnabled(FeatureFlag.PROVIDER_EXTERNAL_LINKS),
            dataManager.observeProviderExternalLinks(gymProfilePreviewLauncher.providerId),
            { areExternalLinksEnabled, externalLinks -> if (!areExternalLinksEnabled) emptyList() else externalLinks }
        ).doOnNext { externalLinks ->
            viewState.showProviderExternalLinks(externalLinks)
        }.bindAttachedSubscribe()
    }

    /**
     * Confirming the popup opens privacy settings via REQUEST_LEARN_PRIVACY in onActivityResult.
     */
    fun onPrivacyPolicyClicked() {
        with(viewState) {
            showConfirmationPopup(application.getString(R.string.learn_privacy_settings_title),
                    application.getString(R.string.learn_privacy_settings_message),
                    application.getString(R.string.learn_privacy_settings_message_positive),
                    application.getString(R.string.learn_privacy_settings_message_negative),
                    REQUEST_LEARN_PRIVACY)
        }
        // Runs whatever the popup answer is, so after one tap the privacy row stays hidden through
        // the DAO-backed stream.
        privacyPolicyDao.saveShowPrivacyPolicyRow(false).bindSubscribe()
    }

    /**
     * Takes the id and name from the loaded profile, not the launcher, so nothing happens before
     * the profile arrives.
     */
    fun onNetworkClicked() {
        gymDetails?.let {
            viewState.showGymNetworkScreen(NetworkPreviewLauncher(
                it.id,
                it.name,
                false,
                NetworkPreviewLauncher.GYM_ID
            ))
        }
    }

    fun onCalendarClicked() {
        gymDetails?.run {
            viewState.showGymCalendarEvents(ProviderCalendarEventsPreviewLauncher(name, id))
        }
    }

    /**
     * Opens the tapped trainer's profile using only their id and first name.
     */
    fun onTrainerClicked(userProfileDataModel: UserProfileDataModel) {
        viewState.showUserProfile(UserProfilePreviewLauncher(userProfileDataModel.id, userProfileDataModel.firstName))
    }

    /**
     * Also reached from the follow-confirmation popup. It does not check isFollow; it needs only a
     * connection and a loaded network state.
     */
    fun onFollowClicked() {
        if (!checkInternetConnections()) return

        if (gymNetworkState == null) return

        viewState.showProgress(true)
        // On success it refreshes this month's events for the current calendar time; doFinally
        // hides the progress indicator on both success and error.
        dataManager.followProvider(gymProfilePreviewLauncher.providerId)
                .doOnComplete {
                    dataManager.requestGymMonthEvents(gymProfilePreviewLauncher.providerId, Calendar.getInstance()).subscribe()
                }.doFinally {
                    viewState.showProgress(false)
                }.bindSubscribe()
    }

    fun onGymLocationClick() {
        // Only the first location is considered; non-geographic locations are skipped, and the
        // name falls back to an empty string.
        gymDetails?.location?.firstOptional()?.doIfPresent {
            if (!it.isGeo) return@doIfPresent
            val gymName = gymDetails?.name.orEmpty()
            val latLng = Pair(it.latitude!!, it.longitude!!)
            viewState.showMapScreen(SimpleMapActivity.PreviewLauncher(gymName, latLng.first, latLng.second))
        }?.bindSubscribe()
    }

    /**
     * Followers go straight to a conversation; anyone else, including users whose state has not
     * loaded yet, gets a follow prompt whose confirmation calls onFollowClicked.
     */
    fun onMessageClicked() {
        val gymProfile = gymDetails ?: return
        val networkState = gymNetworkState
        if (networkState != null && networkState.isFollow) {
            viewState.showMessageScreen(
                ConversationPreviewLauncher(dataManager.currentLoginUserId, 0L, gymProfile.id)
            )
        } else {
            with(viewState) {
                showConfirmationPopup(
                    application.getString(R.string.gym_popup_title),
                    application.getString(R.string.gym_popup_message),
                    application.getString(R.string.gym_popup_ok),
                    application.getString(R.string.gym_popup_cancel),
                    REQUEST_FOLLOW_ACTION
                )
            }
        }
    }

    /**
     * The popup gets three flags: following (false if unknown), whether the profile is loaded with
     * visibility equal to 1, and the newsfeedPost permission for this provider.
     */
    fun onMoreClicked() {
        val userPermissions = this.userPermissions ?: return

        viewState.showMorePopup(
                gymNetworkState?.isFollow ?: false,
                gymDetails != null && gymDetails!!.visibility == 1,
                userPermissions.hasPermission(gymProfilePreviewLauncher.providerId, "newsfeedPost"),
                REQUEST_MORE_ACTION
        )
    }

    fun onPackagesClicked() {
        viewState.showPackagesScreen(ProviderPackagesPreviewLauncher(gymProfilePreviewLauncher.providerId))
    }

    /**
     * Only RESULT_OK answers are handled, and only when the request code matches one branch; any
     * other code or a cancelled popup is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MORE_ACTION && resultCode == Activity.RESULT_OK && data != null) {
            // A missing action extra reads as 0; any value matching none of the branches falls
            // through without effect.
            when (data.getIntExtra(ProviderMoreActionSheet.EXTRA_ACTION, 0)) {
                ProviderMoreActionSheet.RESULT_UNFOLLOW -> {
                    // Returns from the whole method when offline, so no other branch runs either.
                    if (!checkInternetConnections()) return
                    viewState.showProgress(true)
                    dataManager.unFollowProvider(gymProfilePreviewLauncher.providerId)
                            .doFinally { viewState.showProgress(false) }
                            .bindSubscribe()
                }
                ProviderMoreActionSheet.RESULT_REPORT -> viewState.showReportPopup(gymDetails?.name.orEmpty(), REQUEST_MORE_REPORT)
                ProviderMoreActionSheet.RESULT_SHARE -> {
                    // Skipped entirely until the profile is loaded; the posting permission
                    // defaults to false when permissions have not arrived.
                    gymDetails?.let {gymDetails ->
                        val userHasPermissionToShare =
                            (userPermissions?.hasPermission(
                                gymProfilePreviewLauncher.providerId,
                                "newsfeedPost"
                            )) ?: false
                        val shareScreenLauncher = ShareProviderPreviewLauncher(
                            gymDetails.id,
                            gymDetails.name,
                            userHasPermissionToShare,
                            gymDetails.logoId,
                            gymDetails.defaultPictureId
                        )
                        viewState.showSharePopup(shareScreenLauncher)
                    }
                }
                ProviderMoreActionSheet.RESULT_POST -> {
                    viewState.showPostScreen(ShareProviderFollowersPreviewLauncher(gymProfilePreviewLauncher.providerId))
                }
            }
        } else if (requestCode == REQUEST_MORE_REPORT && resultCode == Activity.RESULT_OK && data != null) {
            if (!checkInternetConnections()) return
            // A missing reasons extra becomes an empty list, and the report is still sent, with no
            // reasons.
            val resultReasons =
                data.getParcelableArrayListExtra<ReasonResult>("EXTRA_RESULT_REASONS") ?: arrayListOf()
            viewState.showProgress(true)
            dataManager.reportProvider(gymProfilePreviewLauncher.providerId, resultReasons.map { it.reason })
                    .doOnComplete {
                        // The confirmation popup shows only on successful completion; progress is
                        // hidden on either outcome.
                        viewState.showSimplePopup(
                                DefaultPopupPreviewLauncher(application.getString(R.string.report_popup_title),
                                        application.getString(R.string.report_popup_message),
                                        application.getString(R.string.ok)))
                    }
                    .doFinally { viewState.showProgress(false) }
                    .bindSubscribe()
        } else if (REQUEST_LEARN_PRIVACY == requestCode && resultCode == Activity.RESULT_OK) {
            viewState.showPrivacySettingsScreen()
        } else if (REQUEST_FOLLOW_ACTION == requestCode && resultCode == Activity.RESULT_OK) {
            // Retries following after the user accepts the prompt from onMessageClicked.
            onFollowClicked()
        }
    }

    fun onPhoneClick() {
        gymDetails?.run {
            val intent = Intent(Intent.ACTION_DIAL)
            // Builds a dial URI from the stored number, e.g. telephone "0123" gives "tel:0123".
            val tel = String.format("tel:%1\$s", telephone)
            intent.data = Uri.parse(tel)
            viewState.startNewActivityIntent(intent)
        }
    }

    fun onWebsiteClick() {
        gymDetails?.run {
            val url = if (website.startsWith("http://") || website.startsWith("https://")) website else "http://$website"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            viewState.startNewActivityIntent(intent)
        }
    }

    fun onExternalLinkClick(externalLink: ProviderExternalLinkDataModel) {
        // A link with a null url is ignored.
        externalLink.url?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            viewState.startNewActivityIntent(intent)
        }
    }

    /**
     * Reads the flag once at click time through take(1): when it is on, the new screen opens with
     * just the provider id; when it is off, the legacy launcher also gets the current user id.
     */
    fun onParticipationInformationClick() {
        dataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
                .take(1)
                .doOnNext {
                    if (it) {
                        viewState.showParticipationInformationScreen(gymProfilePreviewLauncher.providerId)
                    } else {
                        viewState.showParticipationInformationLegacyScreen(
                                ParticipationInformationLauncher(
                                        gymProfilePreviewLauncher.providerId,
                                        dataManager.currentLoginUserId
                                )
                        )
                    }
                }.bindSubscribe()
    }

    fun onParticipationInformationOpenEntryClick() {
        // Opens the consent screen with REQUEST_PARTICIPATION_CONSENT as its result code.
        viewState.showParticipationInformationOpenEntryScreen(
            ProviderParticipationConsentLauncher(gymProfilePreviewLauncher.providerId),
            REQUEST_PARTICIPATION_CONSENT
        )
    }

    fun onCoursesClick() {
        viewState.showCoursesScreen(ProviderCoursesLauncher(gymProfilePreviewLauncher.providerId))
    }

    fun onOnDemandObjectsClick() {
        viewState.showOnDemandObjectsScreen(
            ProviderOnDemandObjectsLauncher(
                gymProfilePreviewLauncher.providerId
            )
        )
    }
}
