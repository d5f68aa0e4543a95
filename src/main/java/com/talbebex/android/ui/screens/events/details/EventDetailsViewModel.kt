/*
 * Backs an event details screen for one event id. It combines data manager flows for the event,
 * feature flags, active sub profiles, bookings and event statuses into LiveData flags, texts and
 * booking actions for the view to observe. User taps go through presentManageBookings,
 * presentBookingProcess and presentOnlineUrl, which read current flow values with first() and post
 * Event-wrapped values on MutableLiveData fields. The time-slot and wait-list requests share the
 * showProgress field. On creation, init runs one coroutine that refreshes bookings, then the login
 * user's status, then the booked profile's status, and each of these steps is skipped when
 * sub-account booking is off.
 */
package com.talbebex.android.ui.screens.events.details

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.user.UserProfileModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * eventId is the key for every event, booking and status query below, and Factory passes all three
 * constructor arguments unchanged.
 */
class EventDetailsViewModel(
    val eventId: Long,
    val bookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
    application: Application
) : BaseViewModel(application) {

    internal val dataManager = App.appComponent.dataManager

    /**
     * Each emission of the stored event is mapped to an EventDataModel. Because map makes a cold
     * wrapper, each collector (asLiveData, every combine, every first()) subscribes to
     * getEventFlow separately.
     */
    val eventFlow = dataManager.getEventFlow(eventId)
        .map { it.toEventDataModel() }
    val event = eventFlow.asLiveData()

    val subAccountsBookingEnabledFlow =
        dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
    val subAccountsBookingEnabled = subAccountsBookingEnabledFlow.asLiveData()

    /**
     * Covers the login user's bookings plus those of the active sub profiles. For example, user 10
     * with sub profiles 11 and 12 queries ids [10, 11, 12]. flatMapLatest drops the old bookings
     * query and starts a new one whenever the sub profile list emits.
     */
    val eventBookingsFlow =
        dataManager.getUserSubProfilesFlow(dataManager.getCurrentLoginUserId(), UserProfileModel.ParentStatus.Active)
            .flatMapLatest { subProfiles ->
                dataManager.getEventBookingsFlow(
                    eventId,
                    listOf(dataManager.getCurrentLoginUserId()) + subProfiles.map { it.id }
                )
            }
            .map { bookings -> bookings.map { it.toEventBookingDataModel() } }

    /**
     * Uses the same sources as eventBookingsFlow but keeps only bookings whose status equals
     * BOOKING_STATUS_ATTENDING. It opens its own upstream subscription.
     */
    val eventBookingsAttendingFlow =
        dataManager.getUserSubProfilesFlow(dataManager.getCurrentLoginUserId(), UserProfileModel.ParentStatus.Active)
            .flatMapLatest { subProfiles ->
                dataManager.getEventBookingsFlow(
                    eventId,
                    listOf(dataManager.getCurrentLoginUserId()) + subProfiles.map { it.id }
                )
            }
            .map { bookings -> bookings.filter { it.bookingStatus == EventBookingModel.BOOKING_STATUS_ATTENDING }.map { it.toEventBookingDataModel() } }

    /**
     * Show consolidated events if the feature flag is enabled
     * and if the event is a consolidated one and
     * if the user has not booked anything, or that booking is not for the current event
     */
    val showConsolidatedEventsFlow = combine(
        dataManager.getFeatureFlagStateFlow(FeatureFlag.EVENTS_CONSOLIDATE_RECURRING_EVENTS),
        dataManager.getConsolidatedEventsFlow(eventId)
            .map { it.size > 1 },
        eventFlow,
        eventBookingsFlow) { consolidateEnabled, isConsolidated, eventDataModel, bookings ->

        return@combine consolidateEnabled && isConsolidated && bookings.none { it.eventId == eventDataModel.id }
    }

    /**
     * combine emits nothing until all four sources have emitted at least once, so this LiveData
     * has no value until then. Example: flag on, three consolidated events and bookings only under
     * other event ids gives true. Any booking whose eventId equals this event's id gives false.
     */
    val showConsolidatedEvents = showConsolidatedEventsFlow.asLiveData()

    /**
     * Show bookings button if sub accounts are enabled and the event
     * is not a one-to-one event (as BookingActionFilter)
     */
    val showBookingAction = combine(
            dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING),
            eventFlow
        ) { subAccountsEnabled, eventDataModel ->
        subAccountsEnabled && !eventDataModel.isOneToOneEvent
    }
        .asLiveData()

    /**
     * Show Manage bookings if the user has bookings and no time slot selection is shown
     */
    val showManageBookingsButton = combine(
        showConsolidatedEventsFlow,
        eventBookingsFlow) { showConsolidated, bookings ->
        !showConsolidated && bookings.isNotEmpty()
    }
        .asLiveData()

    val presentManageBookingsEvent = MutableLiveData<Event<Unit>>()

    /**
     * Each call posts a new Event wrapper, so repeated taps are delivered even though the payload
     * is always Unit.
     */
    fun presentManageBookings() {
        presentManageBookingsEvent.value = Event(Unit)
    }

    /**
     * getBookingActionFlow picks the first matching rule. presentBookingAction then maps each
     * value to a view event or a wait-list request.
     */
    enum class BookingAction {
        NO_ACTION,
        MAKE_BOOKING,
        MAKE_EXTERNAL_BOOKING,
        JOIN_WAIT_LIST
    }

    /**
     * This is built once during construction. It depends only on dataManager, which is initialised
     * above.
     */
    val bookingActionFlow = getBookingActionFlow(eventId)

    /**
     * This builds its own event flow from the parameter instead of reusing eventFlow, so it works
     * for whatever id is passed.
     */
    fun getBookingActionFlow(eventId: Long): Flow<BookingAction> {

        val bookingActionFlow = dataManager.getEventFlow(eventId)
            .map { it.toEventDataModel() }
        val userStatusFlow =
            dataManager.getEventStatusFlow(eventId, dataManager.getCurrentLoginUserId())
        val myBookingFlow =
            dataManager.getEventBookingFlow(eventId, dataManager.getCurrentLoginUserId())

        return combine(
            bookingActionFlow,
            userStatusFlow,
            myBookingFlow) { eventDataModel, userStatus, myBooking ->
            when {
                // The rules are checked in order. Any booking of the login user for this event
                // means NO_ACTION, even when an external URL exists. Example: no booking, a null
                // or empty URL and canBook true gives MAKE_BOOKING. With canBook false and
                // waitListAvailable true, it gives JOIN_WAIT_LIST. A null status falls through to
                // NO_ACTION.
                myBooking != null -> BookingAction.NO_ACTION
                !eventDataModel.externalBookingUrl.isNullOrEmpty() -> BookingAction.MAKE_EXTERNAL_BOOKING
                userStatus?.canBook == true -> BookingAction.MAKE_BOOKING
                userStatus?.waitListAvailable == true -> BookingAction.JOIN_WAIT_LIST
                else -> BookingAction.NO_ACTION
            }
        }
    }

    /**
     * When time-slot selection applies, the button shows even if the booking action is NO_ACTION.
     */
    val showBookButton = combine(
        showConsolidatedEventsFlow,
        bookingActionFlow
    ) { showConsolidated, bookingAction ->
        showConsolidated || bookingAction != BookingAction.NO_ACTION
    }.asLiveData()

    /**
     * Time-slot selection takes precedence over the wait-list title. MAKE_BOOKING,
     * MAKE_EXTERNAL_BOOKING and NO_ACTION all use the plain book title.
     */
    val bookButtonTitle = combine(
        showConsolidatedEventsFlow,
        bookingActionFlow
    ) { showConsolidated, bookingAction ->
        when {
            showConsolidated -> application.getString(R.string.event_details_select_time_slot)
            bookingAction == BookingAction.JOIN_WAIT_LIST -> application.getString(R.string.event_details_join_wait_list)
            else -> application.getString(R.string.event_details_book)
        }
    }.asLiveData()

    /**
     * The current values are read at tap time with first(). The launched coroutine's scope is
     * passed on, so the per-slot status requests run as its children.
     */
    fun presentBookingProcess() {
        viewModelScope.launch (errorHandler) {
            var isConsolidated = showConsolidatedEventsFlow.first()
            if (isConsolidated) {
                presentTimeSlotSelection(this)
            } else {
                val bookingAction = bookingActionFlow.first()
                val eventDataModel = eventFlow.first()
                presentBookingAction(bookingAction, eventDataModel)
            }
        }
    }

    val presentBookingProcessEvent = MutableLiveData<Event<Long>>()

    /**
     * Both the time-slot path and the wait-list path set this to true and reset it in finally, so
     * a failed request does not leave it true.
     */
    val showProgress = MutableLiveData(false)

    private suspend fun presentTimeSlotSelection(scope: CoroutineScope) {
        showProgress.value = true

        // This takes a single snapshot of the consolidated events. Later changes to that list are
        // not requested.
        val timeslots = dataManager.getConsolidatedEventsFlow(eventId).first()

        try {
            // All slot statuses are requested in parallel for the login user. If any request
            // fails, awaitAll throws, progress is reset, and presentTimeSlotSelectionEvent is not
            // posted.
            timeslots.map { timeSlot ->
                scope.async {
                    dataManager.requestEventStatusSuspend(timeSlot.eventItemModel.id, dataManager.getCurrentLoginUserId())
                }
            }.awaitAll()
        } finally {
            showProgress.value = false
        }
        presentTimeSlotSelectionEvent.value = Event(Unit)
    }

    /**
     * This is public and takes the action as an argument, so callers can dispatch without going
     * through bookingActionFlow.
     */
    fun presentBookingAction(bookingAction : BookingAction, eventDataModel: EventDataModel) {
        when(bookingAction) {
            BookingAction.JOIN_WAIT_LIST -> {
                joinWaitList(eventDataModel)
            }
            BookingAction.MAKE_BOOKING -> {
                presentBookingProcessEvent.value = Event(eventDataModel.id)
            }
            BookingAction.MAKE_EXTERNAL_BOOKING -> {
                // Uri.parse receives externalBookingUrl as stored. Only the flow's rule ensures
                // that it is non-empty before this branch is chosen.
                val externalUrl =
                    Uri.parse(eventDataModel.externalBookingUrl)
                presentExternalUrlEvent.value = Event(externalUrl)
            }
            BookingAction.NO_ACTION -> {
                // do nothing
            }
        }
    }

    val presentTimeSlotSelectionEvent = MutableLiveData<Event<Unit>>()

    val presentExternalUrlEvent = MutableLiveData<Event<Uri>>()

    val presentOnlineUrlEvent = MutableLiveData<Event<Uri>>()

    /**
     * Show available online indication if the feature flag
     * for sub users is enabled and if is available online
     */
    val showAvailableOnline = combine(
        subAccountsBookingEnabledFlow,
        eventFlow
    ) { subAccountsEnabled, eventDataModel ->
        subAccountsEnabled && eventDataModel.availableOnline
    }
        .asLiveData()

    /**
     * Join the waitlist of an event booking
     * @param eventDataModel
     */
    private fun joinWaitList(eventDataModel: EventDataModel) {
        // This runs in a separate coroutine, so presentBookingAction returns before the wait-list
        // request finishes.
        viewModelScope.launch(errorHandler) {
            showProgress.value = true
            try {
                dataManager.joinWaitList(eventDataModel.id)
            } finally {
                showProgress.value = false
            }
        }
    }

    /**
     * Yields the customerId of the first attending booking in list order, or null when there are
     * no attending bookings.
     */
    val bookedProfileIdFlow = eventBookingsAttendingFlow
        .map { bookings -> bookings.firstOrNull()?.customerId }

    /**
     * It posts only when the booked profile has a status with a non-null onlineUrl.
     * bookedProfileEventStatusFlow is declared further down, but it is initialised during
     * construction, before any call to this method can happen.
     */
    fun presentOnlineUrl() {
        viewModelScope.launch {
            bookedProfileEventStatusFlow.first()?.onlineUrl?.let { onlineUrl ->
                presentOnlineUrlEvent.value = Event(onlineUrl)
            }
        }
    }

    /**
     * distinctUntilChanged keeps the status query from restarting when the same profile id is
     * emitted again. A null id yields a single null status instead of a query.
     */
    val bookedProfileEventStatusFlow = bookedProfileIdFlow
        .distinctUntilChanged()
        .flatMapLatest { profileId ->
            if (profileId == null) flowOf(null) else dataManager.getEventStatusFlow(eventId, profileId)
        }
        .map { status -> status?.toEventStatusDataModel() }

    /**
     * Falls back to the unavailable text resource whenever there is no status or no online URL.
     */
    val onlineUrlText: LiveData<CharSequence> = bookedProfileEventStatusFlow
        .map { status ->
            status?.onlineUrl?.toString() ?: application.getText(R.string.event_details_online_url_unavailable)
        }
        .asLiveData()

    /**
     * Maps a missing status or missing login text to an empty string, which showOnlineUrlLoginText
     * below treats as hidden.
     */
    val onlineUrlLoginTextFlow = bookedProfileEventStatusFlow
        .map { status -> status?.onlineUrlLoginText.orEmpty() }

    val onlineUrlLoginText = onlineUrlLoginTextFlow.asLiveData()

    val showOnlineUrlLoginText = onlineUrlLoginTextFlow
        .map { it.isNotEmpty() }
        .asLiveData()

    /**
     * Requires the sub-account flag, an online event and at least one attending booking across the
     * login user and the active sub profiles.
     */
    val showJoiningInstructions = combine(
        dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING),
        eventFlow,
        eventBookingsAttendingFlow
    ) { subAccountsEnabled, eventDataModel, attendingBookings ->
        subAccountsEnabled && eventDataModel.availableOnline && attendingBookings.isNotEmpty()
    }
        .asLiveData()

    val showAbout =  eventFlow
        .map { !it.about.isNullOrEmpty() }
        .asLiveData()

    /**
     * Both LiveData values are turned back into flows. The result emits only after showAbout and
     * showJoiningInstructions each have a value.
     */
    val showDescription = combine(
        showAbout.asFlow(),
        showJoiningInstructions.asFlow()
    ) { about, joiningInstructions ->
        about || joiningInstructions
    }
        .asLiveData()

    /**
     * The steps run in sequence. The bookings refresh must finish before the status refreshes
     * start. requestUserBookedEventStatus comes last because its collect keeps running while
     * bookedProfileIdFlow emits.
     */
    init {
        viewModelScope.launch(errorHandler){

            requestBookings(this)

            requestUserEventStatus()

            requestUserBookedEventStatus()
        }
    }

    private suspend fun requestBookings(scope: CoroutineScope) {
        val subAccountsEnabled = dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING).first()

        // Don't refresh if the subAccounts feature is off
        if(!subAccountsEnabled) return

        // The event's start and end dates set the refresh window below, so this waits for the
        // first event emission.
        val eventDataModel = eventFlow.first()

        // A single snapshot of the active sub profiles is taken here, unlike eventBookingsFlow,
        // which follows later changes.
        val subProfiles = dataManager.getUserSubProfilesFlow(dataManager.getCurrentLoginUserId(), UserProfileModel.ParentStatus.Active).first()

        val profileIds = mutableListOf<Long>()

        // The login user always comes first in the list, followed by each active sub profile id.
        profileIds.add(dataManager.getCurrentLoginUserId())
        profileIds.addAll(subProfiles.map { it.id })

        // One refresh per profile (login user plus active sub profiles), each widened by a day on
        // both sides: an event on day D with end on day E is fetched from D-1 to E+1. eventFlow
        // waits until the event is loaded.
        profileIds.map { profileId ->
            scope.async {
                dataManager.requestEventBookings(
                    userId = profileId,
                    from = DateUtils.createFrom(eventDataModel.startDateTime.timeInMillis - 86400 * 1000),
                    to = DateUtils.createFrom(eventDataModel.endDateTime.timeInMillis + 86400 * 1000)
                )
            }
        }.awaitAll()

        return
    }

    private suspend fun requestUserEventStatus() {

        // Like the other refresh steps, this reads the current flag value once and does nothing
        // while sub-account booking is off.
        val subAccountsEnabled =
            dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING).first()

        // Don't refresh if the subAccounts feature is off
        if (!subAccountsEnabled) return

        val eventDataModel = eventFlow.first()

        // Don't refresh if event canBook; only a booking with status 3 is refreshed
        if (eventDataModel.eventStatus.canBook.ifNullSetFalse()) return

        // The login user's booking is read once. A null booking, or any status other than
        // BOOKING_STATUS_WAITLIST, leaves the status unrefreshed.
        dataManager.getEventBookingFlow(eventId, dataManager.getCurrentLoginUserId()).first()?.let { booking ->
            if (booking.bookingStatus == EventBookingModel.BOOKING_STATUS_WAITLIST) {
                dataManager.requestEventStatusSuspend(eventId, dataManager.getCurrentLoginUserId())
            }
        }

    }

    /**
     * Refreshes the event status of whichever profile holds the first attending booking.
     */
    private suspend fun requestUserBookedEventStatus() {
        val subAccountsEnabled =
            dataManager.getFeatureFlagStateFlow(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING).first()

        // Don't refresh if the subAccounts feature is off
        if (!subAccountsEnabled) return

        val eventDataModel = eventFlow.first()

        // Only if the event is available online
        if (!eventDataModel.availableOnline) return

        // A status request is sent for each new non-null profile id. If the first attending
        // booking moves to another profile, the new profile is requested as well.
        bookedProfileIdFlow
            .filterNotNull()
            .distinctUntilChanged()
            .collect { profileId ->
                dataManager.requestEventStatusSuspend(eventId, profileId)
            }

    }

    class Factory(
        val eventId: Long,
        val bookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
        private val application: Application
    ): ViewModelProvider.Factory {
        /**
         * Whatever modelClass is requested, this builds an EventDetailsViewModel from the stored
         * arguments and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EventDetailsViewModel(eventId, bookingButtonListener, application) as T
        }
    }
}
