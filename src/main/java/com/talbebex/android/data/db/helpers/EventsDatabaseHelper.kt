/*
 * Declares the event side of the local store: inserting events, their statuses, alternatives and
 * bookings, and reading them back as EventWithStatusItemModel. Reads come in three shapes: RxJava
 * Observables for streams that may emit more than once, Singles for one-shot paged, counted or
 * search queries, and coroutine Flows for several of the same lookups in coroutine code. Most list
 * queries take a user, provider, package or event id plus a start and end time, and several also
 * take an optional EventFilterModel. getEvent is the only synchronous read, and it returns the
 * plain EventModel or null.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.event.EventAlternativeModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventFilterModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface EventsDatabaseHelper {

    /**
     * insert is overloaded by model type (event, alternative, status, booking), so the
     * compile-time type of the argument decides which overload runs.
     */
    fun insert(item: EventModel)
    /**
     * This contract does not fix the page size or whether page counting starts at zero or one.
     */
    fun getAllUserEvents(userId: Long, page: Int): Single<List<EventWithStatusItemModel>>

    fun insert(item: EventAlternativeModel)
    fun deleteEventAlternatives(eventId: Long, alternatives: List<Long>)
    fun observeEvent(eventId: Long): Observable<Optional<EventWithStatusItemModel>>
    fun observeEventsById(eventIds: List<Long>): Observable<List<EventWithStatusItemModel>>
    fun insert(item: EventStatusModel)

    fun observeBundlePackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>>
    fun observePassPackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>>

    /**
     * Emits at most one event per item, wrapped in Optional because RxJava 2 streams cannot carry
     * null.
     */
    fun observeUserNextEvent(
        loginUserId: Long,
        timeInSeconds: Long
    ): Observable<Optional<EventWithStatusItemModel>>

    /**
     * filter defaults to null, so callers may omit it. Kotlin does not let overriding
     * implementations redefine a default, so this default holds for every implementation, and the
     * same applies to the provider, hosted and provider-admin variants below.
     */
    fun observeUserDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel? = null
    ): Observable<List<EventWithStatusItemModel>>

    fun observeUserProviderDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel? = null
    ): Observable<List<EventWithStatusItemModel>>

    fun observeUserHostedDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel? = null
    ): Observable<List<EventWithStatusItemModel>>

    fun observeMembershipPackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>>
    /**
     * Takes no filter. getProviderDateEventsFlow is its Flow counterpart and adds a required
     * limit.
     */
    fun observeProviderDateEvents(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long
    ): Observable<List<EventWithStatusItemModel>>

    fun observeUserProviderAdminDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        filter: EventFilterModel? = null
    ): Observable<List<EventWithStatusItemModel>>

    /**
     * consolidationHash is passed as a String key together with the event id and time window.
     * getConsolidatedEventsFlow takes the same four arguments for coroutine callers.
     */
    fun observeConsolidatedEvents(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Observable<List<EventWithStatusItemModel>>

    /**
     * Returns a Single, so it delivers one result and events stored after the query do not update
     * it.
     */
    fun searchEventsByName(query: String, fromTimestamp: Long): Single<List<EventWithStatusItemModel>>
    fun observeTalbebexEventBookings(eventId: Long): Observable<List<EventBookingModel>>
    fun observeExternalEventBookings(eventId: Long): Observable<List<EventBookingModel>>
    fun observeEventBookings(eventId: Long): Observable<List<EventBookingModel>>
    fun deleteEvent(eventId: Long)
    /**
     * These overloads add a start and end window to the one-argument membership, pass and bundle
     * queries above.
     */
    fun observeMembershipPackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long
    ): Observable<List<EventWithStatusItemModel>>

    fun observePassPackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long,
    ): Observable<List<EventWithStatusItemModel>>

    fun observeBundlePackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long,
    ): Observable<List<EventWithStatusItemModel>>

    /**
     * A plain non-suspending function, so the lookup runs on the calling thread and blocks it
     * until the value returns.
     */
    fun getEvent(eventId: Long): EventModel?
    fun insert(item: EventBookingModel)
    fun deleteEventBooking(eventId: Long)
    /**
     * startTime and endTime default to null and showCancelledEvents defaults to false, so a call
     * with only eventId passes null bounds and false.
     */
    fun observeAlternatives(
        eventId: Long,
        startTime: Long? = null,
        endTime: Long? = null,
        showCancelledEvents: Boolean = false
    ): Observable<List<EventWithStatusItemModel>>

    /**
     * Flow allows null items, so unlike observeEvent this emits the model directly, with null in
     * place of an empty Optional.
     */
    fun getEventFlow(eventId: Long): Flow<EventWithStatusItemModel?>
    fun getConsolidatedEventsFlow(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Flow<List<EventWithStatusItemModel>>
    fun getProviderDateEventsFlow(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long,
        limit: Int
    ): Flow<List<EventWithStatusItemModel>>
    fun getEventBookingsFlow(eventId: Long): Flow<List<EventBookingModel>>
    /**
     * This overload adds a userIds list to the per-event booking Flow.
     */
    fun getEventBookingsFlow(eventId: Long, userIds: List<Long>): Flow<List<EventBookingModel>>
    /**
     * subProfileIds defaults to an empty list, and getUserBookedOrHostedEventsCount has the same
     * default. Passing the same ids to both keeps a page and its total in step.
     */
    fun getUserBookedOrHostedEvents(
        userId: Long,
        page: Int,
        subProfileIds: List<Long> = listOf()
    ): Single<List<EventWithStatusItemModel>>

    /**
     * Pages by offset and limit rather than by the page index used in getUserBookedOrHostedEvents.
     * Pair it with getAllUserAttendingEventsCount to get the total.
     */
    fun getAllUserAttendingEvents(
        userId: Long,
        offset: Int,
        limit: Int
    ): Single<List<EventWithStatusItemModel>>

    fun getAllUserAttendingEventsCount(userId: Long): Single<Int>
    fun getUserBookedOrHostedEventsCount(
        userId: Long,
        subProfileIds: List<Long> = listOf()
    ): Single<Int>
}
