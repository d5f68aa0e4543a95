/*
 * Provides event data to the app by joining a local database with a REST API and feature flags.
 * Read methods build RxJava Observables or coroutine Flows from database queries. Many of them
 * combine those queries with the user's admin providers and the show-cancelled setting to decide
 * whether cancelled sessions are hidden. Request methods call the API, write the response through
 * SaveEntityHelper, and often finish with doRequestEventStatus so the stored status matches the
 * server. Most Rx methods end with handleErrors and scheduleOn, while the suspend variants block
 * on the same Rx calls inside Dispatchers.IO and let raw exceptions propagate. Booking uses
 * EventLockHandler, whose lock is released on the error and success paths of both bookEvent
 * methods.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.onResumeIf304
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.convertToDateString
import com.talbebex.android.base.utils.convertToISO8601UTC
import com.talbebex.android.base.utils.convertToTimestamp
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.date
import com.talbebex.android.base.utils.millisWithTimezone
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.base.utils.startOfDay
import com.talbebex.android.base.utils.startOfMonth
import com.talbebex.android.base.utils.startOfNextDay
import com.talbebex.android.base.utils.startOfNextMonth
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.SuccessBookingDto
import com.talbebex.android.data.api.request.CreateEventRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.data.api.request.UpdateEventBookingRequest
import com.talbebex.android.data.api.retrofit.handleWithEmptyResultClear
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.PhoneCalendarHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.data_models.EventBookingSuccessDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.MonthEventsDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.EventSubDataManager
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.interactors.SettingsSubDataManger
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventFilterModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.events.booking.EventLockHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.comparisons.compareBy

/**
 * Every dependency is a public val and the class holds no mutable fields, so each call builds a
 * fresh stream. State shared between calls lives in the database, the settings, the feature flags
 * and EventLockHandler.
 */
class EventSubDataManagerImpl(
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val apiHelper: ApiHelper,
    val databaseHelper: DatabaseHelper,
    val temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
    val preferenceHelper: PreferenceHelper,
    val saveEntityHelper: SaveEntityHelper,
    val phoneCalendarHelper: PhoneCalendarHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors,
    val settingsSubDataManger: SettingsSubDataManger,
    val featureFlagsDataManager: FeatureFlagsDataManager
) : BaseDataManager(), EventSubDataManager {

    companion object {
        /**
         * Combiner used by observeUserDateEvents. It merges the month, attending, gym and admin
         * lists, sorts them with EventStartTimestampSelector and then by title, keeps one item per
         * event id and finally drops hidden cancelled events. Example: an id present in both the
         * month and attending lists comes out once. If that event is cancelled and its provider is
         * in userAdminProviders, it is removed unless showCancelledEventsForAdmin is true.
         */
        private val UserDateEventsCombiner =
                Function6 { userMonthEvents: List<EventWithStatusItemModel>,
                            userAttendingEvents: List<EventWithStatusItemModel>,
                            userGymsEvents: List<EventWithStatusItemModel>,
                            userAdminEvents: List<EventWithStatusItemModel>,
                            userAdminProviders: List<UserAdminProviderModel>,
                            showCancelledEventsForAdmin: Boolean
                    ->
                    // Cancelled events of providers the user administers are hidden unless enabled
                    val eventsFilter = fun (eventItem: EventWithStatusItemModel): Boolean {
                        // True when none of the user's admin providers owns this event, so
                        // cancelled events of other providers are kept regardless of the setting.
                        val isNotProviderAdmin = userAdminProviders.none { it.providerId == eventItem.eventItemModel.providerId }

                        return (isNotProviderAdmin || showCancelledEventsForAdmin || !eventItem.eventItemModel.isCanceled)
                    }

                    // Sorting happens before distinctBy, which keeps the first copy of each id in
                    // sorted order. Filtering after deduplication means each id is tested only
                    // once.
                    userMonthEvents
                            .toMutableList()
                            .also { it.addAll(userAttendingEvents) }
                            .also { it.addAll(userGymsEvents) }
                            .also { it.addAll(userAdminEvents) }
                            .sortedWith(
                                    compareBy(
                                            EventStartTimestampSelector,
                                            { it.eventItemModel.title }
                                    )
                            )
                            .distinctBy { it.eventItemModel.id }
                            .filter(eventsFilter)
                }

        private val SaveEvent: (saveEntityHelper: SaveEntityHelper, data: EventDto) -> Long = { saveEntityHelper: SaveEntityHelper, event: EventDto ->
            saveEntityHelper.saveEvent(event)
        }

        private val SaveEventBooking: (saveEntityHelper: SaveEntityHelper, data: EventBookingDto) -> Long =
                { saveEntityHelper: SaveEntityHelper, eventBooking: EventBookingDto ->
                    saveEntityHelper.saveEventBooking(eventBooking)
                }
    }

    /** Event */

    fun observeUserDateEvents(date: String): Observable<List<EventWithStatusItemModel>> {
        val userMonthEventsObservable = databaseHelper.observeUserMonthEvents(date)
        val userAttendingEventsObservable = databaseHelper.observeEventsUserAttending(date)
        val userGymsEventsObservable = databaseHelper.observeUserGymsEvents(date)
        val userAdminEventsObservable = databaseHelper.observeUserAdminEvents(date)
        val userAdminProvidersObservable = databaseHelper.observeUserAdminProviders()
        val showCancelledEventsForAdminObservable = databaseHelper.observeShowCancelledEventsForAdmin()

        // combineLatest emits nothing until all six database streams have emitted at least once.
        // After that it re-runs the combiner whenever any one of them emits.
        return Observable
                .combineLatest(
                        userMonthEventsObservable,
                        userAttendingEventsObservable,
                        userGymsEventsObservable,
                        userAdminEventsObservable,
                        userAdminProvidersObservable,
                        showCancelledEventsForAdminObservable,
                        UserDateEventsCombiner)
    }

    /**
     * A reduced form of observeUserDateEvents. It uses only the month list with the same
     * cancelled-event rule, and does no merging, sorting or deduplication.
     */
    fun observeUserMonthEvents(date: String): Observable<List<EventWithStatusItemModel>> {
        return Observable
                .combineLatest(
                        databaseHelper.observeUserMonthEvents(date),
                        databaseHelper.observeUserAdminProviders(),
                        databaseHelper.observeShowCancelledEventsForAdmin(),
                        Function3 { userMonthEvents: List<EventWithStatusItemModel>,
                                    userAdminProviders: List<UserAdminProviderModel>,
                                    showCancelledEventsForAdmin: Boolean
                            ->
                            // Cancelled events of providers the user administers are hidden unless enabled
                            val eventsFilter = fun (eventItem: EventWithStatusItemModel): Boolean {
                                val isNotProviderAdmin = userAdminProviders.none { it.providerId == eventItem.eventItemModel.providerId }

                                return (isNotProviderAdmin || showCancelledEventsForAdmin || !eventItem.eventItemModel.isCanceled)
                            }

                            userMonthEvents.filter(eventsFilter)
                        })
    }

    /**
     * Reads the cached row, then fetches the event details with the cached ifModifiedTime as the
     * If-Modified header, or null when nothing is cached, and saves the response. The
     * USER_SUB_ACCOUNTS_BOOKING flag, read once with take(1), picks the V2 details endpoint over
     * the plain one.
     */
    fun requestEvent(eventId: Long, queryIfNotExist: Boolean): Observable<EventModel> {
        // fromCallable makes the read lazy and repeatable: each subscription queries the database
        // again. That is why the same Single can be reused after the API save to pick up the new
        // row.
        val databaseSingle = Single.fromCallable { databaseHelper.getEvent(eventId).toOptional() }

        // observeOn moves the API call onto the api scheduler, whatever thread the feature flag
        // stream emitted on.
        val apiSingle = databaseSingle
                .flatMap { eventRow: Optional<EventModel> ->
                    Single
                            .fromObservable(
                                    featureFlagsDataManager.observeFeatureFlagEnabled(
                                            FeatureFlag.USER_SUB_ACCOUNTS_BOOKING
                                    )
                                            .take(1)
                            )
                            .observeOn(threadsExecutors.api.scheduler)
                            .flatMap { featureEnabled ->
                                if (featureEnabled) {
                                    apiHelper.getEventDetailsV2(
                                            eventId = eventId,
                                            ifModifiedHeader = IfModifiedHeader(
                                                    millis = eventRow.ifNull?.ifModifiedTime
                                            )
                                    )
                                } else {
                                    apiHelper.getEventDetails(
                                            eventId = eventId,
                                            ifModifiedHeader = IfModifiedHeader(
                                                    millis = eventRow.ifNull?.ifModifiedTime
                                            )
                                    )
                                }
                            }
                }
                .doOnSuccess(consume1Param(saveEntityHelper::saveEvent))

        // Only this branch subscribes apiSingle. With queryIfNotExist false no network call is
        // made, and the stream holds only what filterOutOptional lets through from the cached
        // read.
        if (queryIfNotExist) {
            return apiSingle
                    .flatMapObservable { databaseSingle.toObservable() }
                    .map { optionalEvent -> optionalEvent.ifNull }
        }

        return databaseSingle
                .toObservable()
                .filterOutOptional()
    }

    /**
     * Cache only: it passes false, so no API request is made here.
     */
    fun loadEventDetails(eventId: Long): Observable<EventModel> {
        return requestEvent(eventId, false)
    }

    fun observeEventsForDates(startDate: String, endDate: String): Observable<List<Pair<String, Int>>> {
        return databaseHelper.observeEventsForDates(startDate, endDate)
    }

    /** Alternative events */

    fun loadEventsAlternativesSingle(eventId: Long): Single<List<EventModel>> =
            databaseHelper.getEventsAlternatives(eventId)
                    .doOnSuccess(consume1Param(::requestAlternativeEvents, eventId))

    /**
     * Reads the parent event once, then lists its alternatives. The admin flag from
     * observeAdminProvider is discarded in the combiner, but each of its emissions still re-runs
     * the query. The show-cancelled setting is passed down to the database query, and switchMap
     * drops the previous query whenever either input changes.
     */
    override fun observeAlternativeEvents(parentEventId: Long): Observable<List<EventDataModel>> {
        return databaseHelper.observeEvent(parentEventId).filterOutOptional()
            .take(1)
            .map { mapEventModelToDataModel(it) }
            .flatMap { eventModel ->
                Observable.combineLatest(
                    databaseHelper.observeAdminProvider(currentLoginUserProvider.loginUserId, eventModel.providerId).map { it.isPresent },
                    settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable(),
                    { _, showCancelledSessions -> Pair(eventModel, showCancelledSessions) }
                )
            }.switchMap { (parentEvent, showCancelledSessions) ->
                val minStartTimestamp = parentEvent.startDateTime.startOfNextDay().convertToTimestamp()
                // Example: a parent starting at 18:00 gives minStartTimestamp at 00:00 of the
                // following day. Alternatives on the parent's own day are therefore excluded.
                databaseHelper.observeAlternatives(parentEventId, minStartTimestamp, showCancelledEvents = showCancelledSessions)
            }.map { events ->
                events.map { mapEventModelToDataModel(it) }
            }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Takes the parent once, then observes events sharing its originConsolidationHash within the
     * half-open window from the start of its day to the start of the next day. A parent without a
     * hash yields a single empty list.
     */
    override fun observeConsolidatedEvents(parentEventId: Long): Observable<List<EventDataModel>> {
        return databaseHelper.observeEvent(parentEventId).filterOutOptional()
            .take(1)
            .map { mapEventModelToDataModel(it) }
            .flatMap {
                // min and max come from the parent's start time, so a parent starting at 23:30
                // only matches events starting that same calendar day.
                val min = it.startDateTime.startOfDay().convertToTimestamp()
                val max = it.startDateTime.startOfNextDay().convertToTimestamp()
                it.originConsolidationHash?.let { originConsolidationHash ->
                    databaseHelper.observeConsolidatedEvents(parentEventId, min, max, originConsolidationHash)
                } ?: Observable.just(emptyList())
            }.map { events ->
                events.map { mapEventModelToDataModel(it) }
            }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Flow counterpart of observeConsolidatedEvents that keeps following the event.
     * transformLatest cancels the previous consolidated query whenever the event row changes, so a
     * new start day or hash switches the window.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getConsolidatedEventsFlow(eventId: Long): Flow<List<EventWithStatusItemModel>> {
        return getEventFlow(eventId)
            .transformLatest { event ->
                val eventModel = mapEventModelToDataModel(event)
                val originConsolidationHash = eventModel.originConsolidationHash
                emitAll(
                    if (originConsolidationHash == null) {
                        flowOf(emptyList())
                    } else {
                        databaseHelper.getConsolidatedEventsFlow(
                            eventId,
                            eventModel.startDateTime.startOfDay().convertToTimestamp(),
                            eventModel.startDateTime.startOfNextDay().convertToTimestamp(),
                            originConsolidationHash
                        )
                    }
                )
            }
    }

    /**
     * Conditional refresh of one event: the cached ifModifiedTime goes into the If-Modified header
     * and the response is saved. The 404 check sits in doOnError before handleErrors, so it sees
     * the raw HttpException. The local row is deleted there, but the error still reaches the
     * subscriber.
     */
    override fun requestEvent(eventId: Long): Completable {
        return Single.fromCallable {
            databaseHelper.getEvent(eventId).toOptional()
        }.flatMap { cached -> apiHelper.getEvent(eventId, IfModifiedHeader(cached.ifNull?.ifModifiedTime)) }
            .map { saveEntityHelper.saveEvent(it) }
            .ignoreElement()
            .doOnError { error ->
                // The event no longer exists on the server
                if (error is HttpException && error.code() == 404) {
                    databaseHelper.deleteEvent(eventId)
                }
            }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Fetches the alternatives and saves each with SaveEventFunction. The callback then receives
     * the saved ids and passes them to saveAlternativeEvents, linking them to eventId.
     */
    override fun requestAlternativeEvents(eventId: Long): Completable {
        return apiHelper.getEventAlternatives(eventId)
            .doOnSuccess { saveEntityHelper.saveListInTransaction(it, SaveEventFunction) { _, ids -> saveAlternativeEvents(eventId, ids) } }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeMyNextEvent(): Observable<Optional<EventDataModel>> {
        // The current time is read in seconds when this method is called, not on each emission, so
        // a long-lived subscription keeps that cutoff.
        return databaseHelper.observeUserNextEvent(currentLoginUserProvider.loginUserId, Calendar.getInstance().timeInMillis / 1000)
            .map { nextEvent ->
                nextEvent.ifNull?.let { mapEventModelToDataModel(it) }.toOptional()
            }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Pass and bundle endpoints take the range as timestamps, and membership takes it as ISO-8601
     * UTC strings. A null from or to is passed on as null. The response goes to
     * PackageEventsConsumer together with the timestamp range, the package id and the package
     * type.
     */
    override fun requestPackageEvents(
        providerId: Long,
        packageId: Long,
        packageType: String,
        from: Calendar?,
        to: Calendar?
    ): Completable {
        val packageRequestISO8601From = from?.convertToISO8601UTC()
        val packageRequestISO8601To = to?.convertToISO8601UTC()
        val fromTimestamp = from?.convertToTimestamp()
        val toTimestamp = to?.convertToTimestamp()

        // An unknown packageType throws from this method itself, before any Completable exists.
        // handleErrors never sees it, and the caller receives the exception directly.
        return when (packageType) {
            "pass" -> apiHelper.getPassEvents(providerId, packageId, fromTimestamp, toTimestamp)
            "membership" -> apiHelper.getMembershipEvents(providerId, packageId, packageRequestISO8601From, packageRequestISO8601To)
            "bundle" -> apiHelper.getBundleEvents(providerId, packageId, fromTimestamp, toTimestamp)
            else -> throw RuntimeException("Unexpected value")
        }.doOnSuccess(PackageEventsConsumer(this, fromTimestamp, toTimestamp, packageId, packageType))
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * copy() keeps the caller's Calendar unchanged. The range runs from the start of that month to
     * the start of the next.
     */
    override fun requestPackageMonthEvents(providerId: Long, packageId: Long, packageType: String, month: Calendar): Completable {
        return requestPackageEvents(
            providerId,
            packageId,
            packageType,
            from = month.copy().startOfMonth(),
            to = month.copy().startOfNextMonth()
        )
    }

    override fun shareEvent(id: Long, map: List<Long>): Completable {
        // The request body is one map whose shareWith key holds the list of ids.
        return apiHelper.shareEvent(id, mapOf("shareWith" to map))
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * A null or empty photo path skips the upload and uses the request as given. A null or zero
     * editEventId creates the event under createEvent.gymId, and any other id updates that event.
     * Every saved id then gets its status requested. flatMapCompletable runs those status requests
     * concurrently, and one failure fails the whole call.
     */
    override fun createEvent(createEvent: CreateEventRequest, editEventId: Long?, newPhotoPath: String?): Completable {
        return (
            if (newPhotoPath.isNullOrEmpty()) Single.just(createEvent)
            else apiHelper.uploadPicture(currentLoginUserProvider.loginUserId, newPhotoPath).map(CreateEventUploadImageMapper(createEvent)))
            .flatMap { if (editEventId != null && editEventId != 0L) apiHelper.updateEvent(editEventId, createEvent) else apiHelper.createEvent(createEvent.gymId, createEvent) }
            .map { saveEntityHelper.saveListInTransaction(it, SaveEntityHelper::saveEvent) }
            .observeOn(threadsExecutors.api.scheduler)
            .flatMap { savedIds ->
                Observable.fromIterable(savedIds)
                    .flatMapCompletable { doRequestEventStatus(it) }
                    .toSingleDefault(savedIds)
            }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The phone calendar removal is attached after handleErrors and scheduleOn. It runs only when
     * the server cancellation and the local save have completed without error.
     */
    override fun cancelEvent(eventId: Long): Completable {
        return apiHelper.cancelEvent(eventId)
            .doOnSuccess { saveEntityHelper.saveListInTransaction(it, SaveEntityHelper::saveEvent) }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            .doOnComplete {
                phoneCalendarHelper.removeEvents(listOf(eventId))
            }
    }

    override fun reservePlace(eventId: Long, placeCount: Int): Completable {
        return apiHelper.reserveEventBooking(eventId, placeCount).checkResponseOnError()
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * flashTemporaryPaymentCards runs inside the same Completable once the server has cancelled
     * the reservation, so a failure there also fails the call.
     */
    override fun cancelPlaceReservation(eventId: Long): Completable {
        return apiHelper.cancelReserveEventBooking(eventId).checkResponseOnError()
            .flatMapCompletable {
                temporaryPaymentCardsHelper.flashTemporaryPaymentCards()
            }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Suspend form of reservePlace. It blocks an IO thread on the Rx call and has no handleErrors,
     * so callers get the raw exception rather than one mapped by errorMapper.
     */
    override suspend fun reservePlaceSuspend(eventId: Long, placesToReserve: Int) {
        withContext(Dispatchers.IO) {
            apiHelper.reserveEventBooking(eventId, placesToReserve).checkResponseOnError()
                .ignoreElement()
                .blockingAwait()
        }
    }

    /**
     * Same steps as cancelPlaceReservation, including the temporary card flush, with errors thrown
     * unmapped.
     */
    override suspend fun cancelPlaceReservationSuspend(eventId: Long) {
        withContext(Dispatchers.IO) {
            apiHelper.cancelReserveEventBooking(eventId).checkResponseOnError()
                .flatMapCompletable { temporaryPaymentCardsHelper.flashTemporaryPaymentCards() }
                .blockingAwait()
        }
    }

    /**
     * The status refresh runs only after the cancel call returns. If the cancel throws, the
     * exception propagates and no refresh happens.
     */
    override suspend fun cancelEventBookingSuspend(eventId: Long, userId: Long) {
        withContext(Dispatchers.IO) { apiHelper.cancelEventBookingSuspend(eventId, userId) }
        requestEventStatusSuspend(eventId)
    }

    /**
     * userId is not sent with the check-in; it selects whose bookings are refreshed afterwards,
     * over the event's start-to-end window. first() suspends until the event row exists, because
     * getEventFlow filters out null.
     */
    override suspend fun checkInEventSuspend(eventId: Long, userId: Long) {
        withContext(Dispatchers.IO) { apiHelper.checkInEventSuspend(eventId) }
        val event = getEventFlow(eventId).map(::mapEventModelToDataModel).first()
        requestEventBookings(userId, event.startDateTime, event.endDateTime)
    }

    override fun addToWaitlist(id: Long): Completable {
        return apiHelper.addToWaitList(id)
            .flatMapCompletable { doRequestEventStatus(id) }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Leaving the waitlist uses the same cancel-booking endpoint as an ordinary booking. Like
     * addToWaitlist, it ends with a status refresh so the stored status follows the server.
     */
    override fun removeForWaitlist(id: Long): Completable {
        return apiHelper.cancelEventBooking(id)
            .flatMapCompletable { doRequestEventStatus(id) }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The check-in response is stored directly as the event status, so no separate status request
     * follows.
     */
    override fun onEventCheckIn(id: Long): Completable {
        return apiHelper.checkInEvent(id)
            .doOnSuccess { saveEntityHelper.saveEventStatus(id, it) }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Order of steps: cancel on the server and save any packagePurchase in the response, refresh
     * the status, delete the user-event link locally, then remove the event from the phone
     * calendar. A failure at any step skips every later one.
     */
    override fun cancelEventBooking(id: Long): Completable {
        return apiHelper.cancelEventBooking(id).handleWithEmptyResultClear(
            SuccessBookingDto::class,
            { booking: SuccessBookingDto ->
                booking.packagePurchase?.let { saveEntityHelper.savePackagePurchase(it) }
            }
        ).andThen(doRequestEventStatus(id))
            .doOnComplete {
                databaseHelper.deleteUserEvent(currentLoginUserProvider.loginUserId, id)
            }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            .doOnComplete {
                phoneCalendarHelper.removeEvents(listOf(id))
            }
    }

    /**
     * Reads the event once, then BookEventStart and BookEventFinish carry out the booking. An
     * error before the finish step releases the event lock and refreshes the status before the
     * original error is emitted again.
     */
    override fun bookEvent(id: Long, request: MakeEventBookingRequest): Single<EventBookingSuccessDataModel> {
        return databaseHelper.observeEvent(id)
            .firstOrError()
            .flatMap(BookEventStart(this, id, request))
            .onErrorResumeNext { error: Throwable ->
                //Unlock the event so it can be used again in case of error
                // and request event status to refresh UI
                EventLockHandler.releaseEventIDFromLock(id)
                // If the status refresh itself fails, its error is emitted instead, because
                // andThen never subscribes the Single.error.
                doRequestEventStatus(id).andThen(Single.error<EventBookingSuccessDataModel>(error))
            }
            .flatMap(BookEventFinish(this, id))
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Records one message per refused duplicate booking. The event id is set as a tag on a scope
     * that lasts only for this capture.
     */
    internal fun captureDuplicateEventSentry(eventId: Long) {
        Sentry.withScope { scope ->
            scope.setTag("eventId", "$eventId")
            Sentry.captureMessage("Duplicate event booking")
        }
    }

    /**
     * Only one booking per event may run at a time. When getEventLock returns false, the call
     * reports to Sentry and returns null instead of throwing. The lock is released on both the
     * error and success paths. The status refresh follows only a successful booking and runs after
     * the release, so a slow refresh does not keep the event locked.
     */
    override suspend fun bookEvent(eventId: Long, request: MakeEventBookingRequestV2): EventBookingSuccessDataModel? {
        // A booking for this event is already in progress
        if (!EventLockHandler.getEventLock(eventId)) {
            captureDuplicateEventSentry(eventId)
            return null
        }
        val result = try {
            withContext(Dispatchers.IO) {
                bookEventSuspend(eventId, request)
            }
        } catch (error: Throwable) {
            EventLockHandler.releaseEventIDFromLock(eventId)
            throw error
        }
        EventLockHandler.releaseEventIDFromLock(eventId)
        requestEventStatusSuspend(eventId)
        return result
    }

    /**
     * The sub-profile restriction is sent only when the PACKAGE_RESTRICT_SUBPROFILE flag is on and
     * includesSubProfile is true. The result is saved under the id from
     * ObjectPaymentMethodModel.getIdForEvent(eventId).
     */
    override fun requestEventAvailablePaymentMethods(eventId: Long, placesToBook: Int, includesSubProfile: Boolean): Completable {
        return Single.fromObservable(
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_RESTRICT_SUBPROFILE)
                .take(1)
        )
            .observeOn(threadsExecutors.api.scheduler)
            .flatMap { restrictSubProfile ->
                apiHelper.getEventPaymentMethods(eventId, placesToBook, restrictSubProfile && includesSubProfile)
                    .doOnSuccess { saveEntityHelper.saveUserPaymentMethods(ObjectPaymentMethodModel.getIdForEvent(eventId), it) }
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Reads the same flag once, then AvailablePaymentMethodsMapper builds the stream for eventId
     * and placesToBook.
     */
    override fun observeEventAvailablePaymentMethods(eventId: Long, placesToBook: Int): Observable<List<PaymentMethodDataModel>> {
        return featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_RESTRICT_SUBPROFILE)
            .take(1)
            .flatMap(AvailablePaymentMethodsMapper(this, eventId, placesToBook))
    }

    /**
     * date is changed in place: setZeroTime and add leave the caller's Calendar at midnight of the
     * following day. The window is from midnight to the next midnight, in seconds.
     */
    override fun observeProviderDateEvents(providerId: Long, date: Calendar): Observable<List<EventDataModel>> {
        val min = date.setZeroTime().timeInMillis / 1000
        date.add(Calendar.DATE, 1)
        val max = date.timeInMillis / 1000

        // Cancelled events are removed only for a provider the user administers, and only while
        // the show-cancelled setting is off; other users keep seeing them. Example: isAdmin true,
        // showCanceled false and three events with one cancelled give two.
        return Observable.combineLatest(
            databaseHelper.observeProviderDateEvents(providerId, min, max),
            databaseHelper.observeAdminProvider(currentLoginUserProvider.loginUserId, providerId).map { it.isPresent },
            settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable(),
            { events, isAdmin, showCanceled ->
                if (isAdmin && !showCanceled) events.filter { !it.eventItemModel.isCanceled } else events
            }
        ).map { events ->
            events.map { mapEventModelToDataModel(it) }
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The window starts at the start of date's day but ends exactly one month after date's own
     * time, not on a day boundary. Example: 14:30 on some day gives a window from 00:00 that day
     * to 14:30 on the same day of the next month.
     */
    override fun getProviderDateEventsFlow(providerId: Long, date: Calendar, limit: Int): Flow<List<EventWithStatusItemModel>> {
        val minDate = date.copy().startOfDay().convertToTimestamp()
        val maxDate = date.copy().apply { add(Calendar.MONTH, 1) }.convertToTimestamp()
        return databaseHelper.getProviderDateEventsFlow(providerId, minDate, maxDate, limit)
    }

    /**
     * An unknown packageType throws from the method call, not as a stream error.
     */
    override fun observePackageEvents(providerId: Long, packageId: Long, packageType: String): Observable<List<EventDataModel>> {
        return when (packageType) {
            "pass" -> databaseHelper.observePassPackageEvents(packageId)
            "membership" -> databaseHelper.observeMembershipPackageEvents(packageId)
            "bundle" -> databaseHelper.observeBundlePackageEvents(packageId)
            else -> throw RuntimeException("Unexpected value")
        }.map { events ->
            events.map { mapEventModelToDataModel(it) }
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Same cancelled-event rule as observeProviderDateEvents, over one day of a copy of date, so
     * the caller's Calendar is left as it was.
     */
    override fun observePackageDateEvents(providerId: Long, packageId: Long, packageType: String, date: Calendar): Observable<List<EventDataModel>> {
        val min = date.copy().startOfDay().convertToTimestamp()
        val max = date.copy().startOfNextDay().convertToTimestamp()
        return when (packageType) {
            "pass" -> databaseHelper.observePassPackageEvents(packageId, min, max)
            "membership" -> databaseHelper.observeMembershipPackageEvents(packageId, min, max)
            "bundle" -> databaseHelper.observeBundlePackageEvents(packageId, min, max)
            else -> throw RuntimeException("Unexpected value")
        }.let { observable ->
            Observable.combineLatest(
                observable, databaseHelper.observeAdminProvider(currentLoginUserProvider.loginUserId, providerId).map { it.isPresent },
                settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable(),
                { events, isAdmin, showCanceled ->
                    if (isAdmin && !showCanceled) events.filter { !it.eventItemModel.isCanceled } else events
                }
            )
        }.map { events ->
            events.map { mapEventModelToDataModel(it) }
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * monthDate is moved in place to midnight on the first of its month. to is a copy pushed one
     * month forward, and both bounds are in seconds.
     */
    override fun observeUserAttendingMonthEvents(userId: Long, monthDate: Calendar): Observable<List<EventDataModel>> {
        monthDate.setZeroTime()
        monthDate.set(Calendar.DATE, 1)
        val from = monthDate.timeInMillis / 1000
        var to = monthDate.copy().setZeroTime()
        to.set(Calendar.DATE, 1)
        to.add(Calendar.MONTH, 1)
        val toTimeInMillis = to.timeInMillis / 1000
        return databaseHelper.observeUserDateEvents(userId, from, toTimeInMillis)
            .map { eventItems ->
                eventItems.map { mapEventModelToDataModel(it) }
            }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Builds per-day counts for a month, and also moves monthDate in place to the first at
     * midnight. For any userId other than the logged-in user, the provider, admin-provider and
     * setting sources are fixed to empty lists and false.
     */
    override fun observeUserMonthEvents(userId: Long, monthDate: Calendar, filter: EventFilterModel?): Observable<MonthEventsDataModel> {
        monthDate.setZeroTime()
        monthDate.set(Calendar.DATE, 1)
        val from = monthDate.timeInMillis / 1000
        var to = monthDate.copy().setZeroTime()
        to.set(Calendar.DATE, 1)
        to.add(Calendar.MONTH, 1)
        val toTimeInMillis = to.timeInMillis / 1000

        // switchMap reopens the booked-events query whenever the list of active sub profiles
        // changes, so newly linked profiles are counted. The filter fields are null when filter is
        // null.
        val levelTwoSubProfilesBookedEvent = databaseHelper.appDatabase.userSubProfileDao
            .observeUserSubProfiles(userId, UserProfileModel.ParentStatus.Active.value)
            .toObservable()
            .switchMap { levelOneGuests ->
                // Events booked by the user or by any of the user's active sub profiles
                val userIds = arrayListOf(userId).apply { addAll(levelOneGuests.map { it.id }) }
                databaseHelper.appDatabase.eventDao.observeUserBookedEvents(
                    userIds,
                    from,
                    toTimeInMillis,
                    filter?.availableOnline,
                    filter?.hasPhysicalLocation,
                    filter?.typeClassification
                ).toObservable()
            }

        // For another user's view adminProviders is empty, so eventsFilter keeps every cancelled
        // event. For the logged-in user, a cancelled event is hidden only when the setting is off
        // and the user administers its provider.
        return Observable.combineLatest(
            databaseHelper.observeUserHostedDateEvents(userId, from, toTimeInMillis, filter),
            databaseHelper.observeUserDateEvents(userId, from, toTimeInMillis, filter),
            levelTwoSubProfilesBookedEvent,
            if (userId == currentLoginUserProvider.loginUserId) databaseHelper.observeUserProviderDateEvents(userId, from, toTimeInMillis, filter) else Observable.just(emptyList()),
            if (userId == currentLoginUserProvider.loginUserId) databaseHelper.observeUserProviderAdminDateEvents(userId, from, toTimeInMillis, filter) else Observable.just(emptyList()),
            if (userId == currentLoginUserProvider.loginUserId) databaseHelper.observeAdminProviders(userId) else Observable.just(emptyList()),
            if (userId == currentLoginUserProvider.loginUserId) settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable() else Observable.just(false)
        ) { userHostedEvents, userAttendingEvents, userBookedEvents, userProvidersEvents, userProvidersAdminEvents, userAdminProviders, showCancelledEvents ->

            val eventsFilter: (EventWithStatusItemModel) -> Boolean = { event ->
                showCancelledEvents || !event.eventItemModel.isCanceled ||
                        userAdminProviders.none { it.providerId == event.eventItemModel.providerId }
            }

            // First count set: events the user attends, events booked by the user or any active
            // sub profile, and events the user hosts.
            val userAttendingEventsIds = arrayListOf<EventWithStatusItemModel>().apply {
                addAll(userAttendingEvents)
                addAll(userBookedEvents)
                addAll(userHostedEvents)
            }.filter(eventsFilter)

            // Second count set: attended and hosted events plus events of the user's providers and
            // admin providers. Neither set is deduplicated before counting.
            val userProvidersEventsIds = arrayListOf<EventWithStatusItemModel>().apply {
                addAll(userAttendingEvents)
                addAll(userHostedEvents)
                addAll(userProvidersEvents)
                addAll(userProvidersAdminEvents)
            }.filter(eventsFilter)

            // monthDate was already moved to the first at midnight above, so this value is the
            // month's first day.
            val monthDateString = DateUtils.createFrom(monthDate.timeInMillis)

            MonthEventsDataModel(
                monthDateString,
                countEventsByDate(userAttendingEventsIds).map { it.value }.toMap(),
                countEventsByDate(userProvidersEventsIds).map { it.value }.toMap()
            )
        }.throttleFirst(200, TimeUnit.MICROSECONDS)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Unlike the user variant, this works on copies and leaves monthDate unchanged. The user's own
     * events (hosted, attended, or booked by them or their sub profiles) count only when they
     * belong to providerId.
     */
    override fun observeProviderMonthEvents(providerId: Long, monthDate: Calendar): Observable<MonthEventsDataModel> {
        val monthStart = monthDate.copy().setZeroTime()
        monthStart.set(Calendar.DATE, 1)
        val from = monthStart.timeInMillis / 1000
        var to = monthDate.copy().setZeroTime()
        to.set(Calendar.DATE, 1)
        to.add(Calendar.MONTH, 1)
        val toTimeInMillis = to.timeInMillis / 1000

        val levelTwoSubProfilesBookedEvent = databaseHelper.appDatabase.userSubProfileDao
            .observeUserSubProfiles(currentLoginUserProvider.loginUserId, UserProfileModel.ParentStatus.Active.value)
            .toObservable()
            .switchMap { levelOneGuests ->
                val userIds = arrayListOf(currentLoginUserProvider.loginUserId).apply { addAll(levelOneGuests.map { it.id }) }
                databaseHelper.appDatabase.eventDao
                    .observeUserBookedEvents(userIds, from, toTimeInMillis, null, null, null)
                    .toObservable()
            }

        return Observable.combineLatest(
            databaseHelper.observeUserHostedDateEvents(currentLoginUserProvider.loginUserId, from, toTimeInMillis),
            databaseHelper.observeUserDateEvents(currentLoginUserProvider.loginUserId, from, toTimeInMillis),
            levelTwoSubProfilesBookedEvent,
            databaseHelper.observeProviderDateEvents(providerId, from, toTimeInMillis),
            databaseHelper.observeAdminProvider(currentLoginUserProvider.loginUserId, providerId).map { it.isPresent },
            settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable(),
        ) { userHostedEvents, userAttendingEvents, userProviderBookedEvents, providersEvents, isAdmin, showCanceled ->

            val userAttendingEventsIds = arrayListOf<EventWithStatusItemModel>().apply {
                addAll(userHostedEvents)
                addAll(userAttendingEvents)
                addAll(userProviderBookedEvents)
            }.filter { it.eventItemModel.providerId == providerId }
                .let { items ->
                    if (isAdmin) {
                        // Cancelled events are dropped only when the user administers this
                        // provider and the setting is off.
                        if (showCanceled) items else items.filter { !it.eventItemModel.isCanceled }
                    } else items
                }

            // Second count set: all of the provider's events in the month, under the same
            // cancelled-event rule.
            val eventsIds = arrayListOf<EventWithStatusItemModel>().apply {
                addAll(providersEvents)
            }.let { items ->
                if (isAdmin) {
                    if (showCanceled) items else items.filter { !it.eventItemModel.isCanceled }
                } else items
            }

            // Uses the caller's unchanged monthDate time, which may fall mid-month, because this
            // method only edited copies.
            val monthDateString = DateUtils.createFrom(monthDate.timeInMillis)

            MonthEventsDataModel(
                monthDateString,
                countEventsByDate(userAttendingEventsIds).map { it.value }.toMap(),
                countEventsByDate(eventsIds).map { it.value }.toMap()
            )
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Month view for one package. The user's events count only when their id is among the
     * package's events for the month. The package event list itself forms the second count set.
     */
    override fun observePackageMonthEvents(
        providerId: Long,
        packageId: Long,
        packageType: String,
        monthDate: Calendar
    ): Observable<MonthEventsDataModel> {
        val from = monthDate.copy().startOfMonth().convertToTimestamp()
        val to = monthDate.copy().startOfNextMonth().convertToTimestamp()

        return when (packageType) {
            "pass" -> databaseHelper.observePassPackageEvents(packageId, from, to)
            "membership" -> databaseHelper.observeMembershipPackageEvents(packageId, from, to)
            "bundle" -> databaseHelper.observeBundlePackageEvents(packageId, from, to)
            else -> throw RuntimeException("Unexpected value")
        }.let { observable ->

            val levelTwoSubProfilesBookedEvent = databaseHelper.appDatabase.userSubProfileDao
                .observeUserSubProfiles(currentLoginUserProvider.loginUserId, UserProfileModel.ParentStatus.Active.value)
                .toObservable()
                .switchMap { levelOneGuests ->
                    val userIds = arrayListOf(currentLoginUserProvider.loginUserId).apply { addAll(levelOneGuests.map { it.id }) }
                    databaseHelper.appDatabase.eventDao
                        .observeUserBookedEvents(userIds, from, to, null, null, null)
                        .toObservable()
                }

            // Six sources, so nothing is emitted until the package query, the user queries, the
            // admin flag and the setting have each emitted once.
            Observable.combineLatest(
                databaseHelper.observeUserHostedDateEvents(currentLoginUserProvider.loginUserId, from, to),
                databaseHelper.observeUserDateEvents(currentLoginUserProvider.loginUserId, from, to),
                levelTwoSubProfilesBookedEvent,
                observable,
                databaseHelper.observeAdminProvider(currentLoginUserProvider.loginUserId, providerId).map { it.isPresent },
                settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable(),
            ) { userHostedEvents, userAttendingEvents, userProvidersEvents, packageEvents, isAdmin, showCanceled ->

                val eventsIds = packageEvents.map { it.eventItemModel.id }

                val userAttendingEventsIds = arrayListOf<EventWithStatusItemModel>().apply {
                    addAll(userHostedEvents)
                    addAll(userAttendingEvents)
                    addAll(userProvidersEvents)
                }.filter { eventsIds.contains(it.eventItemModel.id) }
                    .let { items ->
                        if (isAdmin) {
                            if (showCanceled) items else items.filter { !it.eventItemModel.isCanceled }
                        } else items
                    }

                // Both count sets follow the same rule: cancelled events are hidden only for an
                // admin with the setting off.
                val packageEventsFiltered = packageEvents.let { items ->
                    if (isAdmin) {
                        if (showCanceled) items else items.filter { !it.eventItemModel.isCanceled }
                    } else items
                }

                val monthDateString = DateUtils.createFrom(monthDate.timeInMillis)

                MonthEventsDataModel(
                    monthDateString,
                    countEventsByDate(userAttendingEventsIds).map { it.value }.toMap(),
                    countEventsByDate(packageEventsFiltered).map { it.value }.toMap()
                )
            }
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeEvent(eventId: Long): Observable<Optional<EventDataModel>> {
        // An empty database result becomes an empty Optional instead of ending the stream, so
        // subscribers see a deletion.
        return databaseHelper.observeEvent(eventId)
            .map { event ->
                event.ifNull?.let { mapEventModelToDataModel(it) }.toOptional()
            }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * filterNotNull keeps the flow silent while the event is absent rather than emitting null,
     * which makes first() on it wait for the row.
     */
    override fun getEventFlow(eventId: Long): Flow<EventWithStatusItemModel> {
        return databaseHelper.getEventFlow(eventId).filterNotNull()
    }

    override fun getEventStatusFlow(eventId: Long, userId: Long): Flow<EventStatusModel?> {
        return databaseHelper.appDatabase.eventStatusDao.getStatusFlow(eventId, userId)
    }

    override fun requestUserMonthEvents(userId: Long, calendar: Calendar): Completable {
        // The profile is loaded and saved before the month's events are fetched. The phone
        // calendar is synced only after the events, and the user's attendance of them, are saved.
        return calendar.toSingle()
            .flatMap { loadAndSaveUserProfile(userId).toSingleDefault(it) }
            .flatMap { month ->
                val from = month.copy().startOfMonth().convertToTimestamp()
                val to = month.copy().startOfNextMonth().convertToTimestamp()
                // the consumer takes the range in milliseconds
                apiHelper.getUserEvents(userId, from, to).doOnSuccess(UserAttendingMonthEventsConsumer(this, userId, from * 1000, to * 1000))
            }
            .flatMap { Single.fromCallable { phoneCalendarHelper.syncCalendarEvents() } }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The month start is a copy of calendar set to day 1, so the caller's Calendar is left as it
     * was.
     */
    override fun requestUserAttendingMonthEvents(userId: Long, calendar: Calendar): Completable {
        val startOfMonth = calendar.copy().apply { set(Calendar.DATE, 1) }
        // from and to come from millisWithTimezone. The API call gets them divided by 1000, but
        // the saver gets the undivided values.
        val from = startOfMonth.setZeroTime().millisWithTimezone()
        // startOfMonth has just been zeroed, so adding one month gives midnight on the first of
        // the following month.
        startOfMonth.add(Calendar.MONTH, 1)
        val to = startOfMonth.millisWithTimezone()

        return apiHelper.getUserEvents(userId, from / 1000, to / 1000)
            .doOnSuccess(UserAttendingMonthEventsConsumer(this, userId, from, to))
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The range is computed inside flatMap from the Single's value, so it is built when the
     * Completable is subscribed.
     */
    override fun requestGymMonthEvents(providerId: Long, calendar: Calendar): Completable {
        return calendar.toSingle()
            .flatMap { month ->
                val from = month.copy().startOfMonth().convertToTimestamp()
                val to = month.copy().startOfNextMonth().convertToTimestamp()
                apiHelper.getProviderEvents(providerId, from, to)
                    .map { saveEntityHelper.saveListInTransaction(it, SaveEntityHelper::saveEvent) }
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Blocks an IO thread on the Rx request. Errors propagate unmapped, and nothing is saved if
     * the request fails.
     */
    override suspend fun requestGymMonthEventsSuspend(providerId: Long, calendar: Calendar) {
        withContext(Dispatchers.IO) {
            val from = calendar.copy().startOfMonth().convertToTimestamp()
            val to = calendar.copy().startOfNextMonth().convertToTimestamp()
            val events = apiHelper.getProviderEvents(providerId, from, to).blockingGet()
            saveEntityHelper.saveListInTransaction(events, SaveEntityHelper::saveEvent)
        }
    }

    /**
     * Mutates date like observeProviderDateEvents. distinctBy keeps the first copy of an id in the
     * order hosted, attending, provider, provider admin, so the hosted copy wins over the others.
     */
    override fun observeUserDateEvents(userId: Long, date: Calendar, filter: EventFilterModel?): Observable<List<EventDataModel>> {
        val min = date.setZeroTime().timeInMillis / 1000
        date.add(Calendar.DATE, 1)
        val max = date.timeInMillis / 1000
        return Observable.combineLatest(
            databaseHelper.observeUserHostedDateEvents(userId, min, max, filter),
            databaseHelper.observeUserDateEvents(userId, min, max, filter),
            if (currentLoginUserProvider.loginUserId == userId) {
                databaseHelper.observeUserProviderDateEvents(userId, min, max, filter)
            } else {
                Observable.just(emptyList())
            },
            if (currentLoginUserProvider.loginUserId == userId) {
                databaseHelper.observeUserProviderAdminDateEvents(userId, min, max, filter)
            } else {
                Observable.just(emptyList())
            },
            if (userId == currentLoginUserProvider.loginUserId) databaseHelper.observeAdminProviders(userId) else Observable.just(emptyList()),
            if (userId == currentLoginUserProvider.loginUserId) {
                settingsSubDataManger.getShowCancelledSessionsForProviderAdmin().toObservable()
            } else {
                Observable.just(false)
            }
        ) { userHostedEvents, userAttendingEvents, userProvidersEvents, userProvidersAdminEvents, adminProviders, showCanceledEvents ->
            arrayListOf<EventWithStatusItemModel>().apply {
                addAll(userHostedEvents)
                addAll(userAttendingEvents)
                addAll(userProvidersEvents)
                addAll(userProvidersAdminEvents)
            }.distinctBy { it.eventItemModel.id }
                .filter { event ->
                    showCanceledEvents || !event.eventItemModel.isCanceled ||
                            adminProviders.none { it.providerId == event.eventItemModel.providerId }
                }
        }
            .map { events ->
                events.map { mapEventModelToDataModel(it) }
            }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun requestEventStatus(eventId: Long): Completable {
        return doRequestEventStatus(eventId)
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Blocks an IO thread until the status has been fetched and saved. Errors are thrown unmapped.
     */
    override suspend fun requestEventStatusSuspend(eventId: Long) {
        withContext(Dispatchers.IO) { doRequestEventStatus(eventId).blockingAwait() }
    }

    override suspend fun requestEventStatusSuspend(eventId: Long, userId: Long) {
        withContext(Dispatchers.IO) {
            // This always uses the V2 endpoint, whatever the feature flag says, asks for the
            // status of the given userId and saves it under that userId.
            EventStatusForUserSuspendRequest(this@EventSubDataManagerImpl, eventId, userId).run()
        }
    }

    /**
     * Sends customer type 2 for external users and 1 otherwise. flatMap sends the updates
     * concurrently, so results may arrive out of input order. All results are saved together and
     * the status is requested once. One failed update fails the call before anything is saved. An
     * empty list saves nothing but still refreshes the status.
     */
    override fun updateUserStatus(eventId: Long, map: List<EventBookingDataModel>): Completable {
        return Observable.fromIterable(map)
            .flatMap { booking ->
                apiHelper.updateEventBooking(
                    eventId, if (booking.isExternalUser) 2 else 1, booking.customerId,
                    UpdateEventBookingRequest(
                        customerPaid = booking.isPaid,
                        customerAttended = booking.isAttended
                    )
                ).toObservable()
            }.toList()
            .observeOn(threadsExecutors.api.scheduler)
            .doOnSuccess { saveEntityHelper.saveListInTransaction(it, SaveEntityHelper::saveEventBooking) }
            .flatMapCompletable { doRequestEventStatus(eventId) }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Saves the one returned booking before refreshing the status.
     */
    override fun updateEventBooking(eventId: Long, customerType: Int, customerId: Long, booking: UpdateEventBookingRequest): Completable {
        return apiHelper.updateEventBooking(eventId, customerType, customerId, booking)
            .doOnSuccess { saveEntityHelper.saveEventBooking(it) }
            .flatMapCompletable { doRequestEventStatus(eventId) }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Needs the event in the database, since get() on the first Optional value supplies the
     * provider id. The provider's external user and customer list are loaded before the bookings,
     * so those profiles are saved first.
     */
    override fun requestEventAttendees(eventId: Long): Completable {
        return databaseHelper.observeEvent(eventId).firstOrError()
            .flatMapCompletable { event ->
                val providerId = event.get().eventItemModel.providerId
                requestExternalUser(providerId).andThen(requestProviderCustomers(providerId))
            }
            .andThen(apiHelper.getEventBooking(eventId))
            .doOnSuccess { saveEntityHelper.saveListInTransaction(it, EventBookingSaveFunction) }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeEventAttendees(eventId: Long): Observable<List<EventBookingDataModel>> {
        return databaseHelper.observeEventBookings(eventId).map { attendees ->
            attendees.map { EventBookingDataModel(it) }
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The result is the URL of the request that produced the final HTTP response, after any
     * redirects the client followed, not a value from the body.
     */
    override fun loadEventImageUrl(eventId: Long, imageId: String): Single<String> {
        return apiHelper.loadImageUrl(eventId, imageId).checkResponseOnError()
            .map { it.raw().request.url.toString() }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Emits nothing until the course row emits. That first value is read with get() only as a gate
     * and is then ignored.
     */
    override fun observeCourseEvents(courseId: Long): Observable<List<EventDataModel>> {
        return databaseHelper.observeCourseById(courseId).take(1)
            .map { it.get() }
            .flatMap {
                databaseHelper.observeCourseEvents(courseId).map { events ->
                    events.map { mapEventModelToDataModel(it) }
                }
            }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun getEventBookingsFlow(eventId: Long): Flow<List<EventBookingModel>> {
        return databaseHelper.getEventBookingsFlow(eventId)
    }

    override fun getEventBookingsFlow(eventId: Long, userIds: List<Long>): Flow<List<EventBookingModel>> {
        return databaseHelper.appDatabase.eventBookingDao.getEventBookingsFlow(eventId, userIds)
    }

    override fun getEventBookingFlow(eventId: Long, userId: Long): Flow<EventBookingModel?> {
        return databaseHelper.appDatabase.eventBookingDao.getEventBookingFlow(eventId, userId)
    }

    override fun getUserEventBookingsFlow(userId: Long, from: Calendar, to: Calendar): Flow<List<EventBookingModel>> {
        return databaseHelper.appDatabase.eventBookingDao
            .getUserEventBookingsFlow(userId, from.convertToTimestamp(), to.convertToTimestamp())
    }

    /**
     * from and to are sent as ISO-8601 UTC strings, with null meaning no bound. The phone calendar
     * sync runs after the bookings are saved, on the same IO thread.
     */
    override suspend fun requestEventBookings(userId: Long, from: Calendar?, to: Calendar?) {
        val fromDate = from?.convertToISO8601UTC()
        val toDate = to?.convertToISO8601UTC()
        withContext(Dispatchers.IO) {
            val bookings = apiHelper.getEventBookingsRx(userId, fromDate, toDate).blockingGet()
            saveEntityHelper.saveListInTransaction(bookings, SaveEntityHelper::saveEventBooking)
            phoneCalendarHelper.syncCalendarEvents()
        }
    }

    override fun observeEventBookings(userIds: List<Long>, from: Calendar, to: Calendar): Observable<List<EventBookingDataModel>> {
        return databaseHelper.appDatabase.eventBookingDao
            .observeEventBookings(userIds, from.convertToTimestamp(), to.convertToTimestamp())
            .toObservable()
            .map { bookings ->
                bookings.map { EventBookingDataModel(it) }
            }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeEventBookings(eventId: Long, userIds: List<Long>): Observable<List<EventBookingDataModel>> {

        return databaseHelper.appDatabase.eventBookingDao
            .observeEventBookings(eventId, userIds)
            .toObservable()
            .map { bookings ->
                bookings.map { EventBookingDataModel(it) }
            }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Rx form of requestEventBookings: it saves, syncs the calendar, and maps errors through
     * handleErrors.
     */
    override fun requestEventBookingsRx(userId: Long, from: Calendar?, to: Calendar?): Completable {
        return apiHelper.getEventBookingsRx(userId, from?.convertToISO8601UTC(), to?.convertToISO8601UTC())
            .doOnSuccess {
                saveEntityHelper.saveListInTransaction(it, SaveEntityHelper::saveEventBooking)
                phoneCalendarHelper.syncCalendarEvents()
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override suspend fun joinWaitList(eventId: Long) {
        // The addToWaitList result is discarded. The status refresh runs after it returns, and is
        // skipped if it throws.
        withContext(Dispatchers.IO) { apiHelper.addToWaitList(eventId).blockingGet() }
        requestEventStatusSuspend(eventId)
    }

    /**
     * Fetches the provider's external user and hands it to ExternalUserConsumer together with
     * providerId.
     */
    private fun requestExternalUser(providerId: Long): Completable {
        return apiHelper.getProviderExternalUser(providerId).doOnSuccess(ExternalUserConsumer(this, providerId)).ignoreElement()
    }

    private fun requestProviderCustomers(providerId: Long): Completable {
        return apiHelper.getProviderCustomers(providerId).doOnSuccess {
            // Saves each customer as a user profile. The saved ids then go to
            // saveProviderCustomers, linking them to providerId.
            saveEntityHelper.saveListInTransaction(it, { saveUserProfile(it) }) { _, usersIds -> saveProviderCustomers(providerId, usersIds) }
        }.ignoreElement()
    }

    /**
     * Has no handleErrors or scheduleOn so callers can compose it: Rx callers add both, and
     * suspend callers blockingAwait it on Dispatchers.IO. The flag is read once with take(1), and
     * observeOn moves the request to the api scheduler.
     */
    internal fun doRequestEventStatus(eventId: Long): Completable {
        return Single.fromObservable(featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING).take(1))
            .observeOn(threadsExecutors.api.scheduler)
            .flatMap { hasSubAccounts ->
                // The version 2 status is the member's own: it is also stored under their user id, where the
                // details' booking action reads it
                if (hasSubAccounts) apiHelper.getEventStatusV2(eventId)
                    .doOnSuccess { saveEntityHelper.saveEventStatus(eventId, it, currentLoginUserProvider.loginUserId) }
                else apiHelper.updateEventStatus(eventId)
            }.doOnSuccess { saveEntityHelper.saveEventStatus(eventId, it) }
            .ignoreElement()
    }

    /**
     * Keys are day strings built from startTimestamp, in seconds, times 1000. Each value pairs
     * date() of that day's first event with a count of entries, not of distinct ids. Example:
     * events at 09:00 and 18:00 on one day and one on the next give two keys with counts 2 and 1.
     * Callers then map each pair's first element to its count.
     */
    private fun countEventsByDate(allEvents: List<EventWithStatusItemModel>): Map<String, Pair<Int, Int>> {
        val countedItems = mutableMapOf<String, Pair<Int, Int>>()

        allEvents.forEach { event ->
            val date = DateUtils.createFrom(event.eventItemModel.startTimestamp * 1000L)
            val key = date.convertToDateString()
            val currentCount = countedItems[key] ?: Pair(date.date(), 0)
            countedItems[key] = Pair(currentCount.first, currentCount.second + 1)
        }
        return countedItems
    }

    /**
     * Takes the first cached profile through firstOptional and sends its ifModifiedTime. A
     * returned profile is saved. onResumeIf304 replaces a not-modified error with userId, so an
     * unchanged profile still completes normally.
     */
    private fun loadAndSaveUserProfile(userId: Long): Completable {
        return databaseHelper.observeUserProfile(userId).map { it.firstOptional() }
            .firstOptional()
            .flatMap { lastCached ->
                apiHelper.getProfile(userId, IfModifiedHeader(lastCached.ifNull?.ifModifiedTime))
            }.map { saveEntityHelper.saveUserProfile(it) }
            .onResumeIf304 { Single.just(userId) }
            .ignoreElement()
    }

    /**
     * Splits the row into its event and status parts to build the EventDataModel.
     */
    internal fun mapEventModelToDataModel(eventWithStatusItemModel: EventWithStatusItemModel): EventDataModel {
        return EventDataModel(eventWithStatusItemModel.eventItemModel, eventWithStatusItemModel.eventStatus)
    }
}
