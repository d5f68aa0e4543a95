/*
 * Adapts the event DAOs exposed by the injected AppDatabase to the EventsDatabaseHelper contract,
 * covering events, their alternatives, bookings and statuses. Every method is a single delegation.
 * Writes go straight through, one-shot reads return the DAO's Single or nullable value, and live
 * queries are either converted to RxJava Observables with toObservable() or handed back as Kotlin
 * Flows. Paged reads turn a page number into a row offset using DatabaseHelper.EVENTS_LIMIT, and
 * optional EventFilterModel criteria are unpacked into separate nullable query parameters. The
 * class holds no state beyond the database reference.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.helpers.EventsDatabaseHelper
import com.talbebex.android.domain.models.event.EventAlternativeModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventFilterModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

class EventsDatabaseHelperImpl(val appDatabase: AppDatabase) : EventsDatabaseHelper {

    /**
     * The four insert overloads are picked at compile time by the argument's static type, and each
     * writes through a different DAO: events, alternatives, bookings or statuses.
     */
    override fun insert(item: EventModel) {
        appDatabase.eventDao.insert(item)
    }

    override fun insert(item: EventAlternativeModel) {
        appDatabase.eventAlternativesDao.insert(item)
    }

    override fun insert(item: EventBookingModel) {
        appDatabase.eventBookingDao.insert(item)
    }

    override fun insert(item: EventStatusModel) {
        appDatabase.eventStatusDao.insert(item)
    }

    /**
     * Converts a page number into an offset, capping each page at EVENTS_LIMIT rows; page 0 reads
     * from row 0 and page 3 skips 3 × EVENTS_LIMIT rows. It shares its DAO query with
     * getAllUserAttendingEvents, which takes the offset and limit directly.
     */
    override fun getAllUserEvents(
        userId: Long,
        page: Int,
    ): Single<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.getAllUserAttendingEvents(userId = userId, offset = page * DatabaseHelper.EVENTS_LIMIT, DatabaseHelper.EVENTS_LIMIT)

    override fun getAllUserAttendingEventsCount(userId: Long): Single<Int> {
        return appDatabase.eventDao.getAllUserAttendingEventsCount(userId)
    }

    /**
     * Uses the same page-to-offset arithmetic as getAllUserEvents; subProfileIds is forwarded
     * unchanged, so the DAO query decides how the user and the listed sub-profiles combine.
     */
    override fun getUserBookedOrHostedEvents(
        userId: Long,
        page: Int,
        subProfileIds: List<Long>,
    ): Single<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.getUserBookedOrHostedEvents(userId, subProfileIds, offset = page * DatabaseHelper.EVENTS_LIMIT, DatabaseHelper.EVENTS_LIMIT)
    }

    override fun getUserBookedOrHostedEventsCount(userId: Long, subProfileIds: List<Long>): Single<Int> {
        return appDatabase.eventDao.getUserBookedOrHostedEventsCount(userId, subProfileIds)
    }

    /**
     * A null filter sends null for availableOnline, hasPhysicalLocation and typeClassification
     * alike, while a non-null filter forwards its own fields, which may themselves be null. The
     * three methods below repeat this unpacking and differ only in the DAO query they call.
     */
    override fun observeUserHostedDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel?,
    ): Observable<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.observeUserHostedDateEvents(
            userId = userId,
            startTime = startTime,
            endTime = endTime,
            availableOnline = filter?.availableOnline,
            hasPhysicalLocation = filter?.hasPhysicalLocation,
            typeClassification = filter?.typeClassification
        ).toObservable()
    }

    override fun observeUserDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel?,
    ): Observable<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.observeUserDateEvents(
            userId = userId,
            startTime = startTime,
            endTime = endTime,
            availableOnline = filter?.availableOnline,
            hasPhysicalLocation = filter?.hasPhysicalLocation,
            typeClassification = filter?.typeClassification
        ).toObservable()
    }

    override fun observeUserProviderDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel?,
    ): Observable<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.observeUserProviderDateEvents(
            userId = userId,
            startTime = startTime,
            endTime = endTime,
            availableOnline = filter?.availableOnline,
            hasPhysicalLocation = filter?.hasPhysicalLocation,
            typeClassification = filter?.typeClassification
        ).toObservable()
    }

    override fun observeUserProviderAdminDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel?,
    ): Observable<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.observeUserProviderAdminDateEvents(
            userId = userId,
            startTime = startTime,
            endTime = endTime,
            availableOnline = filter?.availableOnline,
            hasPhysicalLocation = filter?.hasPhysicalLocation,
            typeClassification = filter?.typeClassification
        ).toObservable()
    }

    /**
     * Takes no filter, and passes the provider id and both time bounds positionally, so their
     * order must match the DAO signature.
     */
    override fun observeProviderDateEvents(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long,
    ): Observable<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.observeProviderDateEvents(
            providerId,
            startTimeInSeconds,
            endTimeInSec
        ).toObservable()
    }

    /**
     * Flow counterpart of observeProviderDateEvents, with an extra row limit forwarded to the DAO.
     */
    override fun getProviderDateEventsFlow(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long,
        limit: Int,
    ): Flow<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.getProviderDateEventsFlow(
            providerId,
            startTimeInSeconds,
            endTimeInSec,
            limit,
        )

    /**
     * Offset-and-limit variant over the same DAO query that getAllUserEvents pages through.
     */
    override fun getAllUserAttendingEvents(
        userId: Long,
        offset: Int,
        limit: Int,
    ): Single<List<EventWithStatusItemModel>> {
        return appDatabase.eventDao.getAllUserAttendingEvents(userId, offset, limit)
    }

    /**
     * Talbebex and external bookings come from two separate queries on eventDao, whereas
     * observeEventBookings further down reads through eventBookingDao.
     */
    override fun observeTalbebexEventBookings(eventId: Long): Observable<List<EventBookingModel>> =
        appDatabase.eventDao.observeTalbebexEventBookings(eventId).toObservable()


    override fun observeExternalEventBookings(eventId: Long): Observable<List<EventBookingModel>> =
        appDatabase.eventDao.observeExternalEventBookings(eventId).toObservable()

    /**
     * Plain synchronous lookup with no reactive wrapper, so the read runs on the calling thread;
     * it returns null when the DAO yields no row.
     */
    override fun getEvent(eventId: Long): EventModel? =
        appDatabase.eventDao.getEvent(eventId)

    /**
     * The DAO query emits a list; each emission is mapped through firstOptional, so subscribers
     * receive an Optional instead of a list.
     */
    override fun observeEvent(eventId: Long): Observable<Optional<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeEvent(eventId).toObservable().map { it.firstOptional() }

    override fun getEventFlow(eventId: Long): Flow<EventWithStatusItemModel?> =
        appDatabase.eventDao.getEventFlow(eventId)

    override fun observeAlternatives(
        eventId: Long,
        startTime: Long?,
        endTime: Long?,
        showCancelledEvents: Boolean,
    ): Observable<List<EventWithStatusItemModel>> {
        // startTime and endTime may be null and are passed through unchanged. showCancelledEvents
        // becomes the last argument: true sends null and false sends 1.
        return appDatabase.eventDao.observeAlternatives(
            eventId,
            startTime,
            endTime,
            // a non-null value hides cancelled events
            if (showCancelledEvents) null else 1,
        ).toObservable()
    }

    /**
     * The Observable and Flow variants pass the same event id, time window and consolidationHash
     * to matching DAO queries.
     */
    override fun observeConsolidatedEvents(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeConsolidatedEvents(
            eventId,
            startTime,
            endTime,
            consolidationHash,
        ).toObservable()

    override fun getConsolidatedEventsFlow(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String,
    ): Flow<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.getConsolidatedEventsFlow(
            eventId,
            startTime,
            endTime,
            consolidationHash,
        )

    /**
     * Each package kind has two overloads: one returns all events of the package, the other
     * restricts them to a startTime–endTime window.
     */
    override fun observePassPackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observePassPackageEvents(packageId).toObservable()

    override fun observePassPackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long,
    ): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observePassPackageEvents(packageId, startTime, endTime).toObservable()

    override fun observeBundlePackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeBundlePackageEvents(packageId).toObservable()

    override fun observeBundlePackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long,
    ): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeBundlePackageEvents(packageId, startTime, endTime).toObservable()

    /**
     * The membership queries already return Observables from the DAO, so no toObservable()
     * conversion is applied.
     */
    override fun observeMembershipPackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeMembershipPackageEvents(packageId)

    override fun observeMembershipPackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long,
    ): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeMembershipPackageEvents(packageId, startTime, endTime)

    override fun observeEventsById(eventIds: List<Long>): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao.observeEventsById(eventIds).toObservable()

    override fun observeUserNextEvent(
        loginUserId: Long,
        timeInSeconds: Long,
    ): Observable<Optional<EventWithStatusItemModel>> {
        // As in observeEvent, each emitted list is reduced to an Optional through firstOptional;
        // timeInSeconds is forwarded as the reference time for the query.
        return appDatabase.eventDao.observeUserNextEvent(loginUserId, timeInSeconds)
            .toObservable()
            .map { it.firstOptional() }
    }

    override fun searchEventsByName(
        query: String,
        fromTimestamp: Long,
    ): Single<List<EventWithStatusItemModel>> {
        // Returns a Single, so the search result is read once and is not updated by later table
        // changes.
        return appDatabase.eventDao.searchEventsByName(query, fromTimestamp)
    }

    override fun deleteEventAlternatives(eventId: Long, alternatives: List<Long>) {
        appDatabase.eventAlternativesDao.deleteEventAlternatives(eventId, alternatives)
    }

    override fun deleteEvent(eventId: Long) {
        appDatabase.eventDao.deleteEvent(eventId)
    }

    /**
     * Takes an event id, not a booking id, and forwards it to eventBookingDao.
     */
    override fun deleteEventBooking(eventId: Long) {
        appDatabase.eventBookingDao.deleteEventBooking(eventId)
    }

    override fun observeEventBookings(eventId: Long): Observable<List<EventBookingModel>> =
        appDatabase.eventBookingDao.observeEventBookings(eventId).toObservable()

    override fun getEventBookingsFlow(eventId: Long): Flow<List<EventBookingModel>> =
        appDatabase.eventBookingDao.getEventBookingsFlow(eventId)

    /**
     * This overload narrows the event's bookings to the given userIds.
     */
    override fun getEventBookingsFlow(
        eventId: Long,
        userIds: List<Long>
    ): Flow<List<EventBookingModel>> =
        appDatabase.eventBookingDao.getEventBookingsFlow(eventId, userIds)
}
