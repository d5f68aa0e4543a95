/*
 * Drives the pro menu screen. On creation it subscribes to the user's permissions, the calendar
 * sync settings and the next event, and pushes each update to ProMenuView. The latest permissions
 * are cached in userPermissions. The post and create-event handlers read that cache to choose
 * between a direct screen, a gym picker or an error popup. Until the first permissions update
 * arrives, both of those handlers do nothing. The other click handlers pass straight through to
 * the view.
 */
package com.talbebex.android.ui.screens.feed.pro

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher
import moxy.InjectViewState
import java.util.Calendar

@InjectViewState
class ProMenuPresenter : BasePresenter<ProMenuView>() {

    /**
     * Holds the last permissions emitted for the logged-in user. It stays null until the first
     * emission, and while it is null onPostClicked and onCreateEventClicked do nothing.
     */
    var userPermissions: UserPermissionsDataModel? = null

    init {

        /**
         * check user pemissions
         */
        val observeUserPermissions = dataManager.observeUserPermissions(dataManager.currentLoginUserId)
            .doOnNext {
                userPermissions = it
                // Any non-null list counts as permitted here, even an empty one. In that case the
                // button is visible, and onCreateEventClicked answers the empty list with the
                // "unable" popup.
                viewState.showCreateEventBtn(it.gymsIdsWithPermission("eventCreate") != null)
                // Posting needs at least one gym, unlike event creation, so a null list and an
                // empty list both hide the button.
                viewState.showPostBtn(
                    !it.gymsIdsWithPermission("newsfeedPost").isNullOrEmpty()
                )
            }
        bindSubscribe(observeUserPermissions)


        val calendarSyncObservable = dataManager.observeCalendarsSyncSettings()
                .doOnNext {
                    viewState.showIsCalendarSynced(it.isEnabled(application))
                }
        bindSubscribe(calendarSyncObservable)

        val observerNextEvent = dataManager.observeMyNextEvent()
            .doOnNext {
                it.ifNull?.let { event -> viewState.showNextEvent(event) }
            }
        bindSubscribe(observerNextEvent)
    }

    fun onPostClicked(){
        val gyms = userPermissions?.gymsIdsWithPermission("newsfeedPost") ?: emptyList()
        // For example, one gym id goes straight to sharing for that gym. Two or more gym ids open
        // the picker. Zero gym ids, or permissions that have not loaded yet, do nothing.
        if (gyms.size == 1){
            viewState.showPostScreen(ShareProviderFollowersPreviewLauncher(gyms.first()))
        } else if (gyms.size != 0){
            // The picker gets the current time, the permission key to filter by and the
            // CREATE_POST mode, not the gym ids gathered above.
            viewState.showPostGymPickerScreen(CreateEventBussinessPickerPreviewLauncher(
                Calendar.getInstance().timeInMillis,
                listOf("newsfeedPost"),
                CreateEventBussinessPickerPreviewLauncher.CREATE_POST,
                application.getString(R.string.post),
                application.getString(R.string.create_post_hint)
                ))
        }
    }

    fun onEventClicked(eventDataModel: EventDataModel) {
        viewState.showEventDetailsScreen(EventDetailsPreviewLauncher(eventDataModel.id))
    }

    fun onInviteClicked() {
        viewState.showInviteFriendsScreen()
    }

    fun onProHintClicked() {
        viewState.onProHintClicked()
    }

    fun onCalendarClicked() {
        viewState.onCalendarClicked()
    }

    fun onCreateEventClicked() {
        // Nothing happens if the permissions have not loaded yet or the eventCreate list is null;
        // the button is hidden in the null case anyway.
        userPermissions?.let { permissions ->
            permissions.gymsIdsWithPermission("eventCreate")?.let {
                when {
                    // This branch is reachable because the button is shown for an empty but
                    // non-null list.
                    it.isEmpty() -> {
                        viewState.showSimplePopup(
                            DefaultPopupPreviewLauncher(
                                application.getString(R.string.create_event_unable_title),
                                application.getString(R.string.create_event_unable_message),
                                application.getString(R.string.ok)
                            )
                        )
                    }
                    // With exactly one gym the picker is skipped, and event creation opens for
                    // that gym stamped with the current time.
                    it.size == 1 -> {
                        viewState.showCreateBusinessEvent(
                            CreateEventBusinessPreviewLauncher(it.first(), 0L, Calendar.getInstance().timeInMillis, false)
                        )
                    }
                    else -> {
                        // With several gyms the picker filters by eventCreate in CREATE_EVENT
                        // mode, and it is handed the current time rather than the list.
                        viewState.showCreateBussinessPicker(
                            CreateEventBussinessPickerPreviewLauncher(
                                Calendar.getInstance().timeInMillis,
                                listOf("eventCreate"),
                                CreateEventBussinessPickerPreviewLauncher.CREATE_EVENT,
                                application.getString(R.string.create_event),
                                application.getString(R.string.create_event_hint)
                            )
                        )
                    }
                }
            }
        }
    }
}
