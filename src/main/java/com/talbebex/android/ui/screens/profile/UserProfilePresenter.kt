/*
 * Drives the user profile screen: creating the presenter starts network requests for the profile
 * and instructor providers, and attachView binds streams that push profile, friends, gyms,
 * trainers, relationship state and feature-flag-driven visibility into viewState. Several stream
 * results are cached in fields (fullUserProfile, friendState, removeBlockUser), which the click
 * handlers and onActivityResult read later. Until the profile stream has emitted, every handler
 * that needs fullUserProfile does nothing. Destructive actions take two steps: a menu or popup is
 * shown with a request code, and onActivityResult maps the confirmed result back to the matching
 * operation.
 */
package com.talbebex.android.ui.screens.profile

import android.app.Activity
import android.content.Intent
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.db.dao.PrivacyPolicyDao
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.UserCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.network.NetworkPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.popups.ReasonResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

/**
 * Moxy uses this annotation to pair the presenter with the generated
 * UserProfilePresenter$$ViewStateProvider, so viewState calls go through a UserProfileView$$State
 * object.
 */
@InjectViewState
class UserProfilePresenter(val userPreviewLauncher: UserProfilePreviewLauncher) :
        BasePresenter<UserProfileView>() {

    /**
     * onActivityResult tells popups and screens apart only by these codes, so each one must stay
     * unique within this presenter.
     */
    companion object {
        const val REQUEST_LEARN_PRIVACY = 1
        const val REQUEST_ADD_ACTION = 2
        const val REQUEST_MORE_ACTION = 3
        const val REQUEST_BLOCK_ACTION = 4
        const val REQUEST_REMOVE_ACTION = 5
        const val REQUEST_UNBLOCK_ACTION = 6
        const val REQUEST_REPORT_ACTION = 7
    }

    /**
     * Resolved on first use, which happens in attachView or in onLearnPrivacySettingsClicked.
     */
    val privacyPolicyDao: PrivacyPolicyDao by lazy { App.appComponent.privacyPolicyDao }
    /**
     * Stays null until the profile stream emits, and each handler guarded by ?.let ignores clicks
     * until then.
     */
    private var fullUserProfile: UserProfileDataModel? = null
    /**
     * The login user's relationship state toward the viewed user, or 0 when the viewed user has no
     * entry in the login user's network.
     */
    private var friendState: Int = 0
    /**
     * Mirrors the PRIVACY_REMOVE_BLOCK_USER flag and is false until that flag stream first emits.
     */
    private var removeBlockUser = false

    init {
        // The progress indicator stays on until the first non-empty profile arrives in attachView,
        // or until the profile request fails.
        viewState.showFetchingProgress(true)
        // Results are dropped here. The screen is filled only from the observe streams bound in
        // attachView.
        dataManager.requestUserProfile(userPreviewLauncher.userId).subscribe({}, { viewState.showFetchingProgress(false) })
        dataManager.requestUserInstructorProviders(userPreviewLauncher.userId).subscribe({}, {})
    }

    override fun attachView(view: UserProfileView) {
        super.attachView(view)

        dataManager
                .observeUserNetwork(dataManager.currentLoginUserId)
                .doOnNext {
                    // Uses the login user's own network, not the viewed user's, so the state
                    // describes how the two users relate.
                    friendState = it.find { it.userProfileDataModel.id == userPreviewLauncher.userId }?.state ?: 0
                    viewState.changeFriendStatus(friendState)
                }
                .bindAttachedSubscribe()

        // combineLatest emits only after both the friends list and the flag have emitted once, and
        // then again on every change to either.
        Observable.combineLatest(
                dataManager.observeUserNetwork(userPreviewLauncher.userId, UserNetworkDataModel.STATE_FRIENDS),
                dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_USER_FRIENDS),
                BiFunction { list: List<UserNetworkDataModel>, removeFriendsFlag: Boolean ->
                    if (removeFriendsFlag) {
                        // While the flag is on, the friends section gets an empty list even though
                        // the network stream keeps emitting.
                        emptyList()
                    } else {
                        list
                    }
                })
                .doOnNext {
                    viewState.showFriends(it.map(UserNetworkDataModel::userProfileDataModel))
                }
                .bindAttachedSubscribe()

        // Actions are hidden exactly when PRIVACY_REMOVE_USER_FRIENDS is on, the same flag that
        // empties the friends list above.
        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_USER_FRIENDS)
                .doOnNext { viewState.showActions(!it) }
                .bindAttachedSubscribe()

        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_BLOCK_USER)
                .doOnNext {
                    removeBlockUser = it
                }
                .bindAttachedSubscribe()

        dataManager.observeUserProfile(userPreviewLauncher.userId)
                .filterOutOptional()
                .doOnNext { fullUserProfile = it }
                .doOnNext {
                    viewState.showFetchingProgress(false)
                    viewState.showUserProfile(it)
                }
                .bindAttachedSubscribe()

        dataManager.observeInstructorProviders(userPreviewLauncher.userId)
                .doOnNext { viewState.showTrainersAt(it) }
                .bindAttachedSubscribe()

        Observable.combineLatest(
                dataManager.observeUserProviders(userPreviewLauncher.userId),
                dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_CONSUMER_VIEW_PROVIDER_FOLLOWERS),
                BiFunction { list: List<ProviderProfileDataModel>, removeMoreGymsFlag: Boolean ->
                    if (removeMoreGymsFlag && (!removeMoreGymsFlag || userPreviewLauncher.userId != dataManager.currentLoginUserId)) {
                        emptyList()
                    } else {
                        list
                    }
                })
                .doOnNext { viewState.showGyms(it) }
                .bindAttachedSubscribe()

        Observable.combineLatest(
                dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_LEARN_ABOUT_PRIVACY),
                privacyPolicyDao.observeShowPrivacyPolicyRow(),
                BiFunction { a: Boolean, b: Boolean -> !a && b })
                .doOnNext {
                    viewState.showPrivacyPolicyHint(it)
                }
                .bindAttachedSubscribe()
    }

    fun onLearnPrivacySettingsClicked() {
        // Writing false makes observeShowPrivacyPolicyRow emit false, which hides the hint through
        // the combineLatest in attachView.
        privacyPolicyDao.saveShowPrivacyPolicyRow(false).bindSubscribe()

        viewState.showConfirmationPopup(
                title = application.getString(R.string.learn_privacy_settings_title),
                message = application.getString(R.string.learn_privacy_settings_message),
                positive = application.getString(R.string.learn_privacy_settings_message_positive),
                negative = application.getString(R.string.learn_privacy_settings_message_negative),
                requestCode = REQUEST_LEARN_PRIVACY

        )
    }

    fun onGymClick(gym: ProviderProfileDataModel) {
        viewState.showGymDetails(ProviderProfilePreviewLauncher(gym.id))
    }

    fun onMoreMenuClicked() {
        // The first flag is true only when the user is not blocked and blocking is not disabled,
        // the second only when the user is blocked and blocking is not disabled, and the third
        // only when the two users are friends.
        viewState.showMoreMenu(
                REQUEST_MORE_ACTION,
                friendState != UserNetworkDataModel.STATE_BLOCKED && !removeBlockUser,
                friendState == UserNetworkDataModel.STATE_BLOCKED && !removeBlockUser,
                friendState == UserNetworkDataModel.STATE_FRIENDS
        )
    }

    fun onNetworkClicked() {
        fullUserProfile?.let {
            viewState.showNetwork(
                    NetworkPreviewLauncher(it.id, it.firstName, false))
        }
    }

    fun onEventsClicked() {
        fullUserProfile?.let {
            viewState.showCalendarEvents(
                    UserCalendarEventsPreviewLauncher(
                            userId = it.id, isCalendarInTab = false, toolbarTitle = "${it.firstName} ${it.lastName}"
                    ))
        }
    }

    fun onFriendClick(friend: UserProfileDataModel) {
        // Opens another instance of this profile screen for the chosen friend.
        viewState.showFriendScreen(UserProfilePreviewLauncher(friend.id, friend.firstName))
    }

    fun onAddFriendClick() {
        fullUserProfile?.let {

            // return@let leaves only the let block, so with no connection no progress is shown and
            // no request is made.
            if (!checkInternetConnections()) return@let

            viewState.showProgress(true)

            // The request call depends on friendState: STATE_RECEIVED uses sendFriendRequest, and
            // every other state uses addToNetwork(true, ...).
            if (friendState == UserNetworkDataModel.STATE_RECEIVED) {
                dataManager.sendFriendRequest(it.id)
                        .doFinally { viewState.showProgress(false) }
                        .bindSubscribe()
            } else {
                dataManager.addToNetwork(true, it.id)
                        .doFinally { viewState.showProgress(false) }
                        .bindSubscribe()
            }
        }
    }

    fun onMessageClick() {
        fullUserProfile?.let {
            // With no network entry (friendState 0), the last branch runs and asks for
            // confirmation with REQUEST_ADD_ACTION, which onActivityResult routes back to
            // onAddFriendClick.
            if (friendState == UserNetworkDataModel.STATE_FRIENDS) {
                viewState.showConversations(
                        ConversationPreviewLauncher(
                                dataManager.currentLoginUserId,
                                it.id,
                                0L
                        )
                )

            } else if (friendState == UserNetworkDataModel.STATE_BLOCKED) {
                viewState.showSimplePopup(
                        DefaultPopupPreviewLauncher(
                                application.getString(R.string.user_more_popup_blocked),
                                application.getString(R.string.profile_popup_blocked_message, it.firstName),
                                application.getString(R.string.ok)
                        )
                )
            } else {
                viewState.showConfirmationPopup(
                        title = application.getString(R.string.profile_popup_title),
                        message = application.getString(R.string.profile_popup_text),
                        positive = application.getString(R.string.profile_popup_ok),
                        negative = application.getString(R.string.profile_operations_cancel),
                        requestCode = REQUEST_ADD_ACTION
                )
            }
        }
    }

    private fun blockUser() {
        fullUserProfile?.let {

            if (!checkInternetConnections()) return@let

            // A friend is first removed from the network and then blocked. Otherwise the chain
            // starts from an already-completed Completable, so only the block call runs.
            val completable = if (friendState == UserNetworkDataModel.STATE_FRIENDS) {
                dataManager.addToNetwork(false, it.id)
            } else {
                Completable.complete()
            }
            viewState.showProgress(true)
            // andThen subscribes to the block call only after the first Completable completes, so
            // if removal fails the block request is never sent and the error reaches
            // bindSubscribe.
            completable.andThen(dataManager.blockUser(true, it.id))
                    .doFinally { viewState.showProgress(false) }
                    .bindSubscribe()
        }
    }

    /**
     * Runs only after the user confirms the REQUEST_REMOVE_ACTION popup.
     */
    private fun removeUser() {
        fullUserProfile?.let {

            if (!checkInternetConnections()) return@let

            viewState.showProgress(true)
            dataManager.addToNetwork(false, it.id)
                    .doFinally { viewState.showProgress(false) }
                    .bindSubscribe()
        }
    }

    /**
     * Runs only after the user confirms the REQUEST_UNBLOCK_ACTION popup, and sends blockUser with
     * false.
     */
    private fun unBlockUser() {
        fullUserProfile?.let {

            if (!checkInternetConnections()) return@let

            viewState.showProgress(true)
            dataManager.blockUser(false, it.id)
                    .doFinally { viewState.showProgress(false) }
                    .bindSubscribe()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every branch requires RESULT_OK, so a cancelled popup or screen falls through without
        // any action.
        when {
            REQUEST_LEARN_PRIVACY == requestCode && Activity.RESULT_OK == resultCode -> {
                viewState.showPrivacySettingsScreen()
            }
            REQUEST_ADD_ACTION == requestCode && Activity.RESULT_OK == resultCode -> {
                onAddFriendClick()
            }
            // A RESULT_OK result without data matches no branch and is ignored.
            REQUEST_MORE_ACTION == requestCode && Activity.RESULT_OK == resultCode && data != null -> {
                fullUserProfile?.let {
                    // A missing extra reads as 0. Each action then only opens a confirmation popup
                    // or the report screen, whose own result later comes back through this method.
                    val actionType = data.getIntExtra(UserMoreActionSheet.EXTRA_ACTION, 0)

                    if (actionType == UserMoreActionSheet.RESULT_BLOCK) {
                        val message =
                                application.getString(R.string.user_block_popup_message_part_1, it.firstName)
                        // The extra sentence is added only for friends, which matches blockUser
                        // also removing the friendship first in that case.
                        val newMessage = if (friendState == UserNetworkDataModel.STATE_FRIENDS) {
                            message + " " + application.getString(R.string.user_block_popup_message_part_2)
                        } else {
                            message
                        }

                        viewState.showConfirmationPopup(
                                title = application.getString(R.string.user_block_popup_title),
                                message = newMessage,
                                positive = application.getString(R.string.user_block_popup_title),
                                negative = application.getString(R.string.cancel),
                                requestCode = REQUEST_BLOCK_ACTION
                        )
                    } else if (actionType == UserMoreActionSheet.RESULT_REMOVE) {

                        viewState.showConfirmationPopup(
                                title = application.getString(R.string.user_remove_popup_title),
                                message = application.getString(R.string.user_remove_popup_message, it.firstName),
                                positive = application.getString(R.string.user_remove_popup_negative),
                                negative = application.getString(R.string.cancel),
                                requestCode = REQUEST_REMOVE_ACTION
                        )
                    } else if (actionType == UserMoreActionSheet.RESULT_UNBLOCK) {

                        viewState.showConfirmationPopup(
                                title = application.getString(R.string.user_unblock_popup_title),
                                message = application.getString(R.string.user_unblock_popup_message, it.firstName),
                                positive = application.getString(R.string.user_unblock_popup_title),
                                negative = application.getString(R.string.cancel),
                                requestCode = REQUEST_UNBLOCK_ACTION
                        )
                    } else if (actionType == UserMoreActionSheet.RESULT_REPORT) {
                        // The report screen returns its chosen reasons with REQUEST_REPORT_ACTION,
                        // which the last branch below handles.
                        viewState.showReportScreen("${it.firstName} ${it.lastName}", REQUEST_REPORT_ACTION)
                    }
                }
            }
            REQUEST_BLOCK_ACTION == requestCode && Activity.RESULT_OK == resultCode -> {
                blockUser()
            }
            REQUEST_REMOVE_ACTION == requestCode && Activity.RESULT_OK == resultCode -> {
                removeUser()
            }
            REQUEST_UNBLOCK_ACTION == requestCode && Activity.RESULT_OK == resultCode -> {
                unBlockUser()
            }
            REQUEST_REPORT_ACTION == requestCode && Activity.RESULT_OK == resultCode && data != null -> {
                fullUserProfile?.let {
                    if (!checkInternetConnections()) return@let

                    // A result without the reasons extra sends an empty reason list rather than
                    // failing.
                    val reasons = data.getParcelableArrayListExtra<ReasonResult>("EXTRA_RESULT_REASONS")
                            ?: arrayListOf()

                    viewState.showProgress(true)

                    dataManager.reportUser(it.id, reasons.map(ReasonResult::reason).toList())
                            .doOnComplete {
                                viewState.showSimplePopup(
                                        DefaultPopupPreviewLauncher(
                                                application.getString(R.string.report_popup_title),
                                                application.getString(R.string.report_popup_message),
                                                application.getString(R.string.ok)
                                        )
                                )
                            }
                            .doFinally {
                                viewState.showProgress(false)
                            }
                            .bindSubscribe()
                }
            }
        }
    }
}
