/*
 * Reads and writes events, joined for most reads to their EventStatusModel row with userId 0.
 * Because that join is an inner join, an event without such a row is missing from every read that
 * returns EventWithStatusItemModel, except getEventFlow, which uses a left join. Queries select
 * events by provider, by user through bookings, links, hosting or administered providers, by
 * package type, by course, by alternative links or by title. Many of them take a start-time window
 * plus optional filters, where a null argument turns that filter off. Results come as RxJava
 * Flowable, Observable or Single, or as coroutine Flows; the streaming forms re-run whenever any
 * joined table changes.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Times are compared with EventModel.startTimestamp. The >= and < pairs leave out an event starting
 * exactly at the end time. Events come with their shared status row (EventStatusModel.userId 0).
 */
@Dao
interface EventDao : BaseDao<EventModel> {
    /**
     * Events booked (bookingStatus 1) by any of the given users. The booking join yields one row
     * per matching booking.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventBookingModel on EventModel.id = EventBookingModel.eventId inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventBookingModel.customerId in (:userIds) and EventBookingModel.customerType = 1 and EventBookingModel.bookingStatus = 1 and startTimestamp >= :startTime and startTimestamp < :endTime and (:availableOnline IS NULL OR (:availableOnline IS NOT NULL AND availableOnline = :availableOnline)) and (:hasPhysicalLocation IS NULL OR (:hasPhysicalLocation IS NOT NULL AND hasPhysicalLocation = :hasPhysicalLocation)) and (:typeClassification IS NULL OR (:typeClassification IS NOT NULL AND typeClassification = :typeClassification)) order by EventModel.startTimestamp, EventModel.title")
    fun observeUserBookedEvents(
        userIds: List<Long>,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Results follow startTimestamp, not the order of eventIds. Ids with no stored event are left out.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.id in (:eventIds) order by EventModel.startTimestamp, EventModel.title")
    fun observeEventsById(eventIds: List<Long>): Flowable<List<EventWithStatusItemModel>>

    /**
     * Both bounds are in seconds; the end bound is exclusive.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.providerId = :providerId and startTimestamp >= :startTimeInSeconds and startTimestamp < :endTimeInSec order by EventModel.startTimestamp, EventModel.title")
    fun observeProviderDateEvents(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Same as observeProviderDateEvents, capped at limit rows. In SQLite a negative limit removes
     * the cap.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.providerId = :providerId and startTimestamp >= :startTimeInSeconds and startTimestamp < :endTimeInSec order by EventModel.startTimestamp, EventModel.title LIMIT :limit")
    fun getProviderDateEventsFlow(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long,
        limit: Int
    ): Flow<List<EventWithStatusItemModel>>

    /**
     * Events of the providers the user administers.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from UserAdminProviderModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 inner join EventModel on EventModel.providerId = UserAdminProviderModel.providerId where UserAdminProviderModel.userId = :userId and startTimestamp >= :startTime and startTimestamp < :endTime and (:availableOnline IS NULL OR (:availableOnline IS NOT NULL AND availableOnline = :availableOnline)) and (:hasPhysicalLocation IS NULL OR (:hasPhysicalLocation IS NOT NULL AND hasPhysicalLocation = :hasPhysicalLocation)) and (:typeClassification IS NULL OR (:typeClassification IS NOT NULL AND typeClassification = :typeClassification)) order by EventModel.startTimestamp, EventModel.title")
    fun observeUserProviderAdminDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Events linked to the user through UserEventModel.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from UserEventModel inner join EventModel on EventModel.id = UserEventModel.eventId inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where UserEventModel.userId = :userId and startTimestamp >= :startTime and startTimestamp < :endTime and (:availableOnline IS NULL OR (:availableOnline IS NOT NULL AND availableOnline = :availableOnline)) and (:hasPhysicalLocation IS NULL OR (:hasPhysicalLocation IS NOT NULL AND hasPhysicalLocation = :hasPhysicalLocation)) and (:typeClassification IS NULL OR (:typeClassification IS NOT NULL AND typeClassification = :typeClassification)) order by EventModel.startTimestamp, EventModel.title")
    fun observeUserDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Events the user hosts.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.hostId = :userId and startTimestamp >= :startTime and startTimestamp < :endTime and (:availableOnline IS NULL OR (:availableOnline IS NOT NULL AND availableOnline = :availableOnline)) and (:hasPhysicalLocation IS NULL OR (:hasPhysicalLocation IS NOT NULL AND hasPhysicalLocation = :hasPhysicalLocation)) and (:typeClassification IS NULL OR (:typeClassification IS NOT NULL AND typeClassification = :typeClassification))")
    fun observeUserHostedDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * The INNER JOIN on EventStatusModel drops events that have no status row. Only links of type
     * bundle count.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventPackageModel inner join EventModel on EventPackageModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventPackageModel.packageId = :packageId and packageType = \"bundle\" order by EventModel.startTimestamp, EventModel.title")
    fun observeBundlePackageEvents(packageId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Bundle query narrowed to events starting in [startTime, endTime). For example, startTime
     * 1000 and endTime 2000 keep an event starting at 1000 but not one starting at 2000. Events
     * without a shared status row are still dropped by the inner join.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventPackageModel inner join EventModel on EventPackageModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventPackageModel.packageId = :packageId and packageType = \"bundle\" and startTimestamp >= :startTime and startTimestamp < :endTime order by EventModel.startTimestamp, EventModel.title")
    fun observeBundlePackageEvents(packageId: Long, startTime: Long, endTime: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Events linked to the package with type membership, ordered by start then title. This one
     * returns an RxJava Observable rather than a Flowable; like the other streams, it re-emits
     * after changes to EventPackageModel, EventModel or EventStatusModel.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventPackageModel inner join EventModel on EventPackageModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventPackageModel.packageId = :packageId and packageType = \"membership\" order by EventModel.startTimestamp, EventModel.title")
    fun observeMembershipPackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>>

    /**
     * Membership query limited to starts in [startTime, endTime), with the end bound exclusive as
     * in the other windowed reads; it also returns an Observable.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventPackageModel inner join EventModel on EventPackageModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventPackageModel.packageId = :packageId and packageType = \"membership\" and startTimestamp >= :startTime and startTimestamp < :endTime order by EventModel.startTimestamp, EventModel.title")
    fun observeMembershipPackageEvents(packageId: Long, startTime: Long, endTime: Long): Observable<List<EventWithStatusItemModel>>

    /**
     * Events linked to the package with type pass, ordered by start then title; only events with a
     * shared status row appear.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventPackageModel inner join EventModel on EventPackageModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventPackageModel.packageId = :packageId and packageType = \"pass\" order by EventModel.startTimestamp, EventModel.title")
    fun observePassPackageEvents(packageId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Pass query limited to starts in [startTime, endTime). An event linked to the package twice
     * under type pass would appear twice, since no distinct is applied.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventPackageModel inner join EventModel on EventPackageModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventPackageModel.packageId = :packageId and packageType = \"pass\" and startTimestamp >= :startTime and startTimestamp < :endTime order by EventModel.startTimestamp, EventModel.title")
    fun observePassPackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * All stored events of one course that have a shared status row. Ties on start time are broken
     * by title.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.courseId = :courseId order by EventModel.startTimestamp, EventModel.title")
    fun observeCourseEvents(courseId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Alternatives of eventId whose consolidationHash equals the given value, excluding
     * eventStatus 1. Both window bounds are exclusive here, unlike the >= start used elsewhere:
     * startTime 100 and endTime 200 keep starts from 101 to 199 only. A null eventStatus also
     * fails the != 1 test, so such events are left out too. distinct merges identical result rows,
     * which would otherwise arise when several alternative links point at the same event.
     */
    @Transaction
    @Query("select distinct EventModel.*, EventStatusModel.* from EventAlternativeModel inner join EventModel on EventModel.id = EventAlternativeModel.alternativeEventId inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventAlternativeModel.eventId = :eventId and (EventModel.startTimestamp > :startTime) and (EventModel.startTimestamp < :endTime) and (EventModel.consolidationHash == :consolidationHash) and (EventModel.eventStatus != 1) order by EventModel.startTimestamp, EventModel.title")
    fun observeConsolidatedEvents(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Same query as observeConsolidatedEvents, with the same exclusive bounds and eventStatus
     * rule, exposed as a coroutine Flow.
     */
    @Transaction
    @Query("select distinct EventModel.*, EventStatusModel.* from EventAlternativeModel inner join EventModel on EventModel.id = EventAlternativeModel.alternativeEventId inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventAlternativeModel.eventId = :eventId and (EventModel.startTimestamp > :startTime) and (EventModel.startTimestamp < :endTime) and (EventModel.consolidationHash == :consolidationHash) and (EventModel.eventStatus != 1) order by EventModel.startTimestamp, EventModel.title")
    fun getConsolidatedEventsFlow(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Flow<List<EventWithStatusItemModel>>

    /**
     * Emits an empty list when either the event or its userId 0 status row is missing.
     * getEventFlow, by contrast, still returns the event without its status.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.id = :eventId")
    fun observeEvent(eventId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Blocking read of the bare EventModel with no status join, so it also finds events that the
     * joined reads leave out; it returns null when the id is absent.
     */
    @Transaction
    @Query("select * from EventModel where id = :eventId")
    fun getEvent(eventId: Long): EventModel?

    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel left join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.id = :eventId")
    fun getEventFlow(eventId: Long): Flow<EventWithStatusItemModel?>

    /**
     * Deletes only the EventModel row. This query does not touch status, booking, package or
     * alternative rows.
     */
    @Transaction
    @Query("delete from EventModel where id = :eventId")
    fun deleteEvent(eventId: Long)

    /**
     * Counts the events linked to the user or hosted by the user.
     */
    @Query("select count(EventModel.id) from EventModel left join UserEventModel on UserEventModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where UserEventModel.userId = :userId or EventModel.hostId = :userId")
    fun getAllUserAttendingEventsCount(userId: Long): Single<Int>

    /**
     * Paging example: offset 20 and limit 10 give the 21st to 30th events by start time.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel left join UserEventModel on UserEventModel.eventId = EventModel.id inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where UserEventModel.userId = :userId or EventModel.hostId = :userId order by EventModel.startTimestamp, EventModel.title LIMIT :offset,:limit")
    fun getAllUserAttendingEvents(userId: Long, offset: Int, limit: Int): Single<List<EventWithStatusItemModel>>

    /**
     * Events booked (bookingStatus 1) by the user or one of subProfileIds, linked to the user, or
     * hosted by the user. Paged like getAllUserAttendingEvents.
     */
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 left join UserEventModel on UserEventModel.eventId = EventModel.id left join EventBookingModel on EventBookingModel.eventId = EventModel.id where ((EventBookingModel.customerId = :userId or EventBookingModel.customerId in (:subProfileIds)) and EventBookingModel.customerType = 1 and EventBookingModel.bookingStatus = 1) or UserEventModel.userId = :userId or EventModel.hostId = :userId LIMIT :offset,:limit")
    fun getUserBookedOrHostedEvents(
        userId: Long,
        subProfileIds: List<Long>,
        offset: Int,
        limit: Int
    ): Single<List<EventWithStatusItemModel>>

    /**
     * Uses the same joins and filter as getUserBookedOrHostedEvents, without paging.
     * count(EventModel.id) counts joined rows, so an event matched through two bookings or two
     * user links is counted twice, just as the paged list returns it twice. With an empty
     * subProfileIds list, the IN test is false, and only the userId conditions apply.
     */
    @Query("select count(EventModel.id) from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 left join UserEventModel on UserEventModel.eventId = EventModel.id left join EventBookingModel on EventBookingModel.eventId = EventModel.id where ((EventBookingModel.customerId = :userId or EventBookingModel.customerId in (:subProfileIds)) and EventBookingModel.customerType = 1 and EventBookingModel.bookingStatus = 1) or UserEventModel.userId = :userId or EventModel.hostId = :userId")
    fun getUserBookedOrHostedEventsCount(
        userId: Long,
        subProfileIds: List<Long>
    ): Single<Int>

    /**
     * Events of every provider linked to the user in UserProviderModel, within the half-open start
     * window. availableOnline null keeps online and offline events, while true keeps only rows
     * whose column equals 1, since Room binds Boolean as 1 or 0. The same holds for
     * hasPhysicalLocation, and typeClassification is compared as text.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from UserProviderModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 inner join EventModel on EventModel.providerId = UserProviderModel.providerId where UserProviderModel.userId = :userId and startTimestamp >= :startTime and startTimestamp < :endTime and (:availableOnline IS NULL OR (:availableOnline IS NOT NULL AND availableOnline = :availableOnline)) and (:hasPhysicalLocation IS NULL OR (:hasPhysicalLocation IS NOT NULL AND hasPhysicalLocation = :hasPhysicalLocation)) and (:typeClassification IS NULL OR (:typeClassification IS NOT NULL AND typeClassification = :typeClassification)) order by EventModel.startTimestamp, EventModel.title")
    fun observeUserProviderDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Emits at most one event: the first starting strictly after timeInSeconds that the shared
     * status marks as attending or that loginUserId hosts. The is not 1 test keeps events whose
     * eventStatus is null, unlike the != 1 test in the consolidated queries. Events with equal
     * start times have no secondary order here. The list is empty when nothing qualifies.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.eventStatus is not 1 and (EventStatusModel.userAttendanceStatus = \"attending\" or EventModel.hostId = :loginUserId ) and EventModel.startTimestamp > :timeInSeconds order by EventModel.startTimestamp LIMIT 1")
    fun observeUserNextEvent(loginUserId: Long, timeInSeconds: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Empties EventModel only; status, booking, package and alternative rows remain after this
     * query.
     */
    @Transaction
    @Query("delete from EventModel")
    fun deleteAll()

    /**
     * The end bound is exclusive, matching the window used when reading provider events.
     */
    @Transaction
    @Query("delete from EventModel where providerId = :providerId and startTimestamp >= :startTime and startTimestamp < :endTime")
    fun deleteProviderDateEvents(providerId: Long, startTime: Long, endTime: Long)

    // Null bounds and a null status leave the respective filter out
    @Transaction
    @Query("select distinct EventModel.*, EventStatusModel.* from EventAlternativeModel inner join EventModel on EventModel.id = EventAlternativeModel.alternativeEventId inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventAlternativeModel.eventId = :eventId and (:startTime IS NULL OR EventModel.startTimestamp > :startTime) and (:endTime IS NULL OR EventModel.startTimestamp < :endTime) and (:excludeEventStatus IS NULL OR EventModel.eventStatus != :excludeEventStatus) order by EventModel.startTimestamp, EventModel.title")
    fun observeAlternatives(
        eventId: Long,
        startTime: Long? = null,
        endTime: Long? = null,
        excludeEventStatus: Int? = null
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Bookings with an externalId; observeTalbebexEventBookings takes the rest. Together the two
     * split an event's bookings with no overlap.
     */
    @Query("select EventBookingModel.* from EventBookingModel inner join ExternalUserModel on ExternalUserModel.id = EventBookingModel.customerId and EventBookingModel.customerType = 2 where EventBookingModel.eventId = :eventId")
    fun observeExternalEventBookings(eventId: Long): Flowable<List<EventBookingModel>>

    /**
     * Bookings with customerType 1 whose customer has a UserProfileModel row; bookings for
     * profiles that are not stored are dropped by the inner join. observeExternalEventBookings
     * takes only customerType 2 rows backed by ExternalUserModel. A booking of any other type, or
     * one with no customer row, therefore appears in neither list.
     */
    @Query("select EventBookingModel.* from EventBookingModel inner join UserProfileModel on UserProfileModel.id = EventBookingModel.customerId and EventBookingModel.customerType = 1 where EventBookingModel.eventId = :eventId")
    fun observeTalbebexEventBookings(eventId: Long): Flowable<List<EventBookingModel>>

    /**
     * Substring match on the title through LIKE, which ignores ASCII case in SQLite, so the query
     * yoga also finds Morning Yoga. An empty query becomes %% and matches every non-null title,
     * and % or _ typed in the query act as wildcards. Only events starting at or after
     * fromTimestamp are included. Events with eventStatus 1 are excluded, while a null status is
     * kept.
     */
    @Transaction
    @Query("select EventModel.*, EventStatusModel.* from EventModel inner join EventStatusModel on EventModel.id = EventStatusModel.eventId and EventStatusModel.userId = 0 where EventModel.eventStatus is not 1 and EventModel.startTimestamp >= :fromTimestamp and EventModel.title LIKE '%'||:query||'%' order by EventModel.startTimestamp, EventModel.title")
    fun searchEventsByName(query: String, fromTimestamp: Long): Single<List<EventWithStatusItemModel>>
}
