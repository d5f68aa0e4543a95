package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import kotlin.comparisons.compareBy

class EventSubDataManagerImpl(
        private val dataManagerComponentBase: DataManagerComponentBase
) : BaseDataManager(dataManagerComponentBase = dataManagerComponentBase) {

    companion object {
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
                        // none() is true on an empty list, so a user who administers no providers
                        // sees every event, cancelled ones included.
                        val isNotProviderAdmin = userAdminProviders.none { it.providerId == eventItem.eventItemModel.providerId }

                        return (isNotProviderAdmin || showCancelledEventsForAdmin || !eventItem.eventItemModel.isCanceled)
                    }

                    // The four lists are merged, then sorted by sort key and title, then
                    // deduplicated by event id. distinctBy keeps the first copy in sorted order,
                    // and the sort is stable, so on equal keys the copy from the earlier list
                    // (month, then attending, gyms, admin) wins. The filter runs after
                    // deduplication, so each event id is checked once.
                    userMonthEvents
                            .toMutableList()
                            .also { it.addAll(userAttendingEvents) }
                            .also { it.addAll(userGymsEvents) }
                            .also { it.addAll(userAdminEvents) }
                            .sortedWith(
                                    compareBy(
                                            { it.userDateEventSortKey() },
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

        // combineLatest emits nothing until all six sources have emitted at least once. After that
        // it recomputes the whole list whenever any one of them changes.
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
     * Same cancelled-event filter as observeUserDateEvents, but applied to month events only, with
     * no merging or deduplication.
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

    fun requestEvent(eventId: Long, queryIfNotExist: Boolean): Observable<EventModel> {
        val databaseSingle = databaseHelper.getEvent(eventId)

        // The cached row is read first so its ifModifiedTime can go into the conditional request.
        // When there is no row, the header value is null.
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
                                                    ifModifiedSince = eventRow.ifNull?.ifModifiedTime
                                            )
                                    )
                                } else {
                                    apiHelper.getEventDetails(
                                            eventId = eventId,
                                            ifModifiedHeader = IfModifiedHeader(
                                                    ifModifiedSince = eventRow.ifNull?.ifModifiedTime
                                            )
                                    )
                                }
                            }
                }
                .doOnSuccess(consume1Param(::saveEvent))

        // With queryIfNotExist the event is fetched and saved first, then read back from the
        // database. Callers therefore get the stored model rather than the raw response.
        if (queryIfNotExist) {
            return apiSingle
                    .flatMapObservable { databaseHelper.getEvent(eventId) }
                    .map { optionalEvent -> optionalEvent.ifNull }
        }

        // Without queryIfNotExist no network request is made and only the cached row is emitted.
        // loadEventDetails always takes this path.
        return databaseSingle
                .toObservable()
                .map { optionalEvent -> optionalEvent.ifNull }
    }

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
     * All alternative events are saved in one saveListInTransaction call. saveAlternativeEvents
     * links the saved items to the source eventId.
     */
    private fun requestAlternativeEvents(eventId: Long) = apiHelper.getAlternativeEvents(eventId)
            .doOnSuccess { eventList -> saveEntityHelper.saveListInTransaction(
                    entityList = eventList,
                    saveMethod = SaveEvent,
                    saveAlternativeEvents = { _, items ->
                        saveAlternativeEvents(eventId, items)
                    }
            ) }

    /** Event pricing plans */

    fun requestEventAvailablePaymentMethods(
            eventId: Long,
            placesToBook: Int,
            includesSubProfile: Boolean
    ): Single<Any> {
        // The flag chooses the V2 endpoint, which also takes bookingWithSubAccount. Both branches
        // save under ObjectPaymentMethodModel.getIdForEvent(eventId), so either response replaces
        // the same stored entry.
        return Single.fromObservable(
                featureFlagsDataManager.observeFeatureFlagEnabled(
                        FeatureFlag.USER_SUB_ACCOUNTS_BOOKING
                )
                        .take(1)
        )
                .observeOn(threadsExecutors.api.scheduler)
                .flatMap { featureEnabled ->
                    if (featureEnabled) {
                        apiHelper
                                .getEventAvailablePaymentMethodsV2(
                                        eventId = eventId,
                                        places = placesToBook,
                                        bookingWithSubAccount = includesSubProfile
                                )
                                .doOnSuccess { paymentMethods ->
                                    saveEntityHelper.saveUserPaymentMethods(ObjectPaymentMethodModel.getIdForEvent(eventId), paymentMethods)
                                }
                    } else {
                        apiHelper
                                .getEventAvailablePaymentMethods(
                                        eventId = eventId,
                                        places = placesToBook
                                )
                                .doOnSuccess { paymentMethods ->
                                    saveEntityHelper.saveUserPaymentMethods(ObjectPaymentMethodModel.getIdForEvent(eventId), paymentMethods)
                                }
                    }
                }
    }

    /** Event attendees **/
    fun requestEventAttendees(eventId: Long): Single<List<EventBookingModel>> {
        // removeOldEntities deletes the stored bookings of this eventId, so attendees missing from
        // the new response are not left in the database.
        return apiHelper
                .getEventAttendees(eventId)
                .doOnSuccess { eventBookings ->
                    saveEntityHelper.saveListInTransaction(
                            entityList = eventBookings,
                            saveMethod = SaveEventBooking,
                            removeOldEntities = { _, _ ->
                                databaseHelper.deleteEventBooking(eventId)
                            }
                    )
                }
    }

    /** Observations **/

    fun observeEventAttendees(eventId: Long): Observable<List<EventBookingModel>> {
        return databaseHelper
                .observeEventAttendees(eventId)
    }

}
