/*
 * Drives the screen for managing who attends one event. It loads the event's bookings through
 * dataManager, splits them into display sections and writes the result to the view state. When the
 * create-user-profile feature flag is on, each booking's display name is fetched, gathered in
 * sortedAttendeesList and sorted before a two-section list is shown. When the flag is off,
 * bookings are grouped into registered, external and waitlist sections without sorting. New
 * attendees are added through launched screens whose results come back in onActivityResult and
 * become booking updates, and status edits are persisted only when onChangeClicked ran before
 * onDoneClicked.
 */
package com.talbebex.android.ui.screens.events.manage

import android.app.Activity
import android.content.Intent
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.toObservable
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.request.UpdateEventBookingRequest
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.ui.screens._base.TitleAdapterItem
import com.talbebex.android.ui.screens.customers.create.CustomerCreateLauncher
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserPreviewLauncher
import com.talbebex.android.ui.screens.events.manage.add.EventAttendeeAddActionSheet
import com.talbebex.android.ui.screens.network.users.list.UserListPreviewLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import kotlin.Pair
import moxy.InjectViewState

/**
 * Moxy injects the view state built by the generated provider, so view calls go through viewState
 * and are replayed to a re-attached view.
 */
@InjectViewState
class EventManageAttandancePresenter
(val previewLauncher: EventManageAttandancePreviewLauncher)
    : BasePresenter<EventManageAttandanceView>() {

    // Request codes passed to launched screens and matched again in onActivityResult, so each must
    // stay distinct.
    companion object {

        const val REQUEST_EXTERNAL_USER = 1
        const val REQUEST_EXISTING_USER = 2
        const val REQUEST_NEW_USER = 3

        /**
         * Code for the add-options action sheet, whose result chooses between picking an existing
         * customer and creating a new one.
         */
        const val REQUEST_OPTIONS = 4

    }

    // Stays false until the feature flag stream first emits, so an early onAddClicked takes the
    // external-picker branch.
    private var createUserProfileFeatureEnabled: Boolean = false
    // Last event seen by the event stream; showCounts reads it and falls back to zeros while it is
    // null.
    private var eventDataModel: EventDataModel? = null

    // Set by onChangeClicked and never reset here; onDoneClicked saves only when it is true.
    var needToSave = false

    // Customer ids of non-external bookings that are attending or waitlisted. The list is rebuilt
    // on each attendee emission and passed to the customer list screen.
    internal var userIds: List<Long> = emptyList()
    // Same rule applied to external bookings; the list is handed to the external user picker.
    internal var externalUsersIds: List<Long> = emptyList()

    // Collects one (booking, sort name) pair per booking while names arrive. It is emptied at the
    // start of each attendee emission and after each display.
    val sortedAttendeesList = mutableListOf<Pair<EventBookingDataModel, String>>()

    // Generation counter: every attendee emission increments it, and name callbacks compare it
    // with the value they captured so they can ignore results from an older emission.
    private var attendeesRequest = 0

    // Shows progress and disables the right toolbar action until the first attendee list arrives
    // in attachView.
    init {
        viewState.showProgress(true)
        viewState.enableRightToolbar(false)

        // Only starts a fetch of the attendee list; this subscription itself uses no result.
        dataManager
                .requestEventAttendees(this.previewLauncher.eventId)
                .subscribe({}, {})
    }

    override fun attachView(view: EventManageAttandanceView?) {
        super.attachView(view)

        // Caches the flag for onAddClicked; the combined stream below reads the same flag on its
        // own.
        dataManager
                .observeFeatureFlagEnabled(FeatureFlag.PROVIDER_CREATE_USER_PROFILE)
                .doOnNext { createUserProfileFeatureEnabled = it }
                .bindAttachedSubscribe()

        // Empty optionals are filtered out, so the counts refresh only when an event is present.
        dataManager
                .observeEvent(previewLauncher.eventId)
                .filterOutOptional()
                .doOnNext { event ->
                    this.eventDataModel = event

                    showCounts()
                }
                .bindAttachedSubscribe()

        // Re-runs whenever either the flag or the attendee list emits, rebuilding the id lists and
        // the displayed list from the latest pair.
        Observable
                .combineLatest(
                        dataManager.observeFeatureFlagEnabled(FeatureFlag.PROVIDER_CREATE_USER_PROFILE),
                        dataManager.observeEventAttendees(previewLauncher.eventId),
                        BiFunction {
                            isEnabled: Boolean,
                            dataModel: List<EventBookingDataModel> ->

                            viewState.enableRightToolbar(true)

                            // Bookings with status 0 are left out of the id lists
                            this@EventManageAttandancePresenter.userIds = dataModel.asSequence()
                                    .filter { !it.isExternalUser }
                                    .filter { it.eventBookingModel.bookingStatus != EventBookingModel.BOOKING_STATUS_NOT_ATTENDING }
                                    .map { it.customerId }
                                    .toList()

                            this@EventManageAttandancePresenter.externalUsersIds = dataModel.asSequence()
                                    .filter { it.isExternalUser }
                                    .filter { it.eventBookingModel.bookingStatus != EventBookingModel.BOOKING_STATUS_NOT_ATTENDING }
                                    .map { it.customerId }
                                    .toList()

                            // Example: emission A takes id 1. If emission B arrives before A's
                            // names resolve, the counter becomes 2, and A's pending callbacks see
                            // 1 != 2 and add nothing.
                            val attendeesRequestId = ++attendeesRequest
                            sortedAttendeesList.clear()
                            // Flag on: names are loaded per booking and then sorted. Flag off:
                            // bookings are only grouped, in list order.
                            if (isEnabled) {

                                // With no bookings, no name callback ever reaches the count check
                                // below, so the empty section headers are shown here directly.
                                if (dataModel.isEmpty()) {
                                    showUsersWithoutExternalUsers()
                                }

                                for (eventBookingDataModel in dataModel) {
                                    // Each booking combines its external flag with the first value
                                    // of each profile stream, so its callback runs once both
                                    // profile streams have emitted.
                                    Observable
                                            .combineLatest(
                                                    eventBookingDataModel.isExternalUser.toObservable(),
                                                    eventBookingDataModel.externalUser.take(1),
                                                    eventBookingDataModel.userProfile.take(1),
                                                    Function3 {
                                                        // Each call adds exactly one pair: the resolved full
                                                        // name, or a fixed string resource used as the sort
                                                        // key when the matching profile is absent.
                                                        isExternal: Boolean,
                                                        externalUserProfile: Optional<ExternalUserDataModel>,
                                                        userProfileDataModel: Optional<UserProfileDataModel> ->

                                            if (attendeesRequestId != attendeesRequest) return@Function3

                                            if (isExternal) {
                                                externalUserProfile.doIfPresent {
                                                    sortedAttendeesList.add(Pair(eventBookingDataModel, it.fullName))
                                                }
                                                if (externalUserProfile.isNotPresent()) {
                                                    sortedAttendeesList.add(Pair(eventBookingDataModel, application.getString(R.string.string_zzz_for_sorting)))
                                                }
                                            } else {
                                                userProfileDataModel.doIfPresent {
                                                    sortedAttendeesList.add(Pair(eventBookingDataModel, it.fullName))
                                                }

                                                if (userProfileDataModel.isNotPresent()) {
                                                    sortedAttendeesList.add(Pair(eventBookingDataModel, application.getString(R.string.string_zzz_for_sorting)))
                                                }
                                            }
                                                    })
                                            .doOnNext {
                                                // The list is shown only when every booking has
                                                // added its name for the current generation. For
                                                // example, with 3 bookings the third callback makes
                                                // the size 3, which triggers the sort and display
                                                // and then clears the list.
                                                if (attendeesRequestId == attendeesRequest && sortedAttendeesList.size == dataModel.size) {
                                                    sortListBasedOnFullName()

                                                    showUsersWithoutExternalUsers()

                                                    // Clearing lets the next emission start from empty;
                                                    // the view has already received its own mapped list.
                                                    sortedAttendeesList.clear()
                                                }
                                            }
                                            .bindAttachedSubscribe()

                                }


                                // Hides progress as soon as the name streams are subscribed,
                                // before any names arrive.
                                viewState.showProgress(false)

                            } else {
                                // Flag off: headers and bookings go straight to the view without
                                // the name lookup.
                                showUsers(mapToEventAttendeesAdapterItem(dataModel))
                            }
                        })
                .bindAttachedSubscribe()

        viewState.showProgress(false)
    }

    // Maps the bookings in their current sortedAttendeesList order, so the sort done beforehand
    // carries into each section.
    internal fun showUsersWithoutExternalUsers() {
        showUsers(mapToEventAttendeesAdapterItemWithoutExternalUsers(sortedAttendeesList.map { it.first }.toList()))
    }

    // Each branch needs RESULT_OK and non-null data. A missing id extra reads as 0 and is passed
    // on as is.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_EXTERNAL_USER && resultCode == Activity.RESULT_OK && data != null) {
            val userId = data.getLongExtra("EXTRA_USER", 0)

            addExternalUserToAttendees(userId)
        }

        if (requestCode == REQUEST_EXISTING_USER &&
                resultCode == Activity.RESULT_OK &&
                data != null) {

            val userId = data.getLongExtra("EXTRA_PICKED_FRIEND_ID", 0)

            addUserToAttendees(userId)
        }


        if (requestCode == REQUEST_NEW_USER &&
                resultCode == Activity.RESULT_OK &&
                data != null) {

            val userId = data.getLongExtra("EXTRA_USER", 0)

            addUserToAttendees(userId)
        }

        if (requestCode == REQUEST_OPTIONS &&
                resultCode == Activity.RESULT_OK &&
                data != null) {

            // An action other than the two known values does nothing.
            val action = data.getIntExtra(EventAttendeeAddActionSheet.EXTRA_ACTION, 0)
            if (action == EventAttendeeAddActionSheet.RESULT_ADD_EXISTING) {
                showCustomerList()
            } else if (action == EventAttendeeAddActionSheet.RESULT_ADD_NEW) {
                showCustomerCreate()
            }
        }
    }

    // Called with the list from the view. Progress stays shown until the update completes, and
    // then the screen closes.
    fun onDoneClicked(users: List<EventBookingDataModel>) {
        if (needToSave) {

            viewState.showProgress(true)

            dataManager.updateUserStatus(previewLauncher.eventId, users)
                    .doOnComplete { viewState.closeWithSuccess() }
                    .bindSubscribe()

        } else {
            viewState.closeWithSuccess()
        }
    }

    fun onChangeClicked() {
        needToSave = true
    }

    // With the flag on, the user first picks how to add; otherwise the screen goes straight to the
    // external user picker, which is given the current external ids.
    fun onAddClicked() {
        if (createUserProfileFeatureEnabled) {
            this@EventManageAttandancePresenter.viewState.showEventAttendeeAddingOptions(REQUEST_OPTIONS)
        } else {
            this@EventManageAttandancePresenter.viewState.showExternalUserPicker(ProviderExternalUserPreviewLauncher(previewLauncher.providerId, externalUsersIds), REQUEST_EXTERNAL_USER)
        }
    }

    internal fun showUsers(users: List<EventManageAttandanceAdapterItem>) {
        viewState.showUsers(users)
    }

    // Example: capacity 20 with no event status shows 0 of 20, and a missing event shows 0 and 0.
    private fun showCounts() {
        val attendees = this.eventDataModel?.eventStatus?.totalPlacesBooked ?: 0
        val capacity = this.eventDataModel?.capacity ?: 0
        viewState.showAttendeesCount(attendees, capacity)
    }

    // Builds three titled sections in order: registered attending, external attending, then
    // registered waitlist. Bookings in any other combination, such as external waitlisted or not
    // attending, are not shown. Headers are added even when a section is empty.
    internal fun mapToEventAttendeesAdapterItem(list: List<EventBookingDataModel>): List<EventManageAttandanceAdapterItem> {

        // Booking status 1 is booked, 3 is waitlisted
        val users = list
                .filter { !it.isExternalUser }
                .filter { it.eventBookingModel.bookingStatus == EventBookingModel.BOOKING_STATUS_ATTENDING }

        val waitlistUsers = list
                .filter { !it.isExternalUser }
                .filter { it.eventBookingModel.bookingStatus == EventBookingModel.BOOKING_STATUS_WAITLIST }

        val externalUsers = list
                .filter { it.isExternalUser }
                .filter { it.eventBookingModel.bookingStatus == EventBookingModel.BOOKING_STATUS_ATTENDING }

        val resultList = mutableListOf<EventManageAttandanceAdapterItem>()

        resultList.add(TitleAdapterItem(application.getString(R.string.talbebex)))
        resultList.addAll(users)

        resultList.add(TitleAdapterItem(application.getString(R.string.not_on_talbebex)))
        resultList.addAll(externalUsers)

        resultList.add(TitleAdapterItem(application.getString(R.string.waitlist_caps)))
        resultList.addAll(waitlistUsers)

        return resultList
    }

    // Does not check isExternalUser: both kinds land in the attendee or waitlist section by status
    // alone, keeping the input order.
    private fun mapToEventAttendeesAdapterItemWithoutExternalUsers(list: List<EventBookingDataModel>): List<EventManageAttandanceAdapterItem> {

        val users = list
                .filter { it.eventBookingModel.bookingStatus == EventBookingModel.BOOKING_STATUS_ATTENDING }

        val waitlistUsers = list
                .filter { it.eventBookingModel.bookingStatus == EventBookingModel.BOOKING_STATUS_WAITLIST }

        val resultList = mutableListOf<EventManageAttandanceAdapterItem>()

        resultList.add(TitleAdapterItem(application.getString(R.string.event_attendees)))
        resultList.addAll(users)

        resultList.add(TitleAdapterItem(application.getString(R.string.event_waitlist)))
        resultList.addAll(waitlistUsers)

        return resultList
    }

    // Books the external user with status 1 under customer type 2, and hides progress on
    // completion or on error.
    private fun addExternalUserToAttendees(externalUserId: Long) {
        val request = UpdateEventBookingRequest(bookingStatus = 1)

        viewState.showProgress(true)

        // Customer type 2 marks an external user
        dataManager
                .updateEventBooking(previewLauncher.eventId, 2, externalUserId, request)
                .doOnComplete {
                    viewState.showProgress(false)
                }
                .doOnError {
                    viewState.showProgress(false)
                }
                .bindSubscribe()
    }

    // Sends the same request as for external users but with customer type 1. It is used for both
    // picked and newly created customers.
    private fun addUserToAttendees(userId: Long) {
        val request = UpdateEventBookingRequest(bookingStatus = 1)

        viewState.showProgress(true)

        dataManager
                .updateEventBooking(previewLauncher.eventId, 1, userId, request)
                .doOnComplete {
                    viewState.showProgress(false)
                }
                .doOnError {
                    viewState.showProgress(false)
                }
                .bindSubscribe()
    }

    // Opens the provider's customer list with the current registered attendee ids; the pick
    // returns under REQUEST_EXISTING_USER.
    private fun showCustomerList() {
        val launcher = UserListPreviewLauncher(
                previewLauncher.providerId,
                application.getString(R.string.customers),
                true,
                userIds
        )

        this@EventManageAttandancePresenter.viewState.showCustomerListScreen(launcher, REQUEST_EXISTING_USER)
    }

    // The new customer's id returns under REQUEST_NEW_USER and is booked the same way as a picked
    // one.
    private fun showCustomerCreate() {
        val launcher = CustomerCreateLauncher(previewLauncher.providerId)

        this@EventManageAttandancePresenter.viewState.showCustomerCreateScreen(launcher, REQUEST_NEW_USER)
    }

    // Sorts in place by the name string in natural String order, which is case-sensitive. sortBy
    // is stable, so equal names keep their arrival order, and lists of 0 or 1 entries are left as
    // they are.
    internal fun sortListBasedOnFullName() {
        if (sortedAttendeesList.size > 1) {
            sortedAttendeesList.sortBy {
                it.second
            }
        }
    }
}
