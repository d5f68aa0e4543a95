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
 * Times are compared with events.startTime. BETWEEN includes both bounds, while the >= and < pairs
 * leave out an event starting exactly at the end time.
 */
@Dao
interface EventDao : BaseDao<EventModel> {
    /**
     * The explicit column list keeps event_bookings and event_status columns out of the result.
     * LEFT JOIN keeps events without a status row. The booking join yields one row per matching
     * booking.
     */
    @Transaction
    @Query(
        value =
            "SELECT events.id, events.sequenceId, events.providerId, events.state, events.name, events.description, events.startTime, events.endTime, events.countryCode, events.capacity, events.cancellationPolicyId, events.availableOnline, events.availableGyms, events.disclaimer, events.isProviderOwned, events.consolidationHash, events.price, events.categories, events.cancellationTimeWindow, events.isTrialOnly, events.onDemandSourceId, events.consolidatedEventIds, events.providerLogoURL, events.featuredImageURL, events.trainerIds, events.trainerNames, events.oblique, events.admissionPolicy " +
                    "FROM events " +
                    "LEFT JOIN event_status ON events.id = event_status.eventId " +
                    "INNER JOIN event_bookings ON events.id = event_bookings.eventId " +
                    "WHERE event_bookings.customerId IN (:userIds) AND events.startTime BETWEEN :startTime AND :endTime"
    )
    fun observeUserBookedEvents(
        userIds: List<Long>,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Results follow startTime, not the order of eventIds. Ids with no stored event are left out.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE id IN (:eventIds) ORDER BY startTime ASC")
    fun observeEventsById(eventIds: List<Long>): Flowable<List<EventWithStatusItemModel>>

    /**
     * Provider-owned events are excluded. Both bounds are in seconds and both are inclusive.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE providerId = :providerId AND startTime BETWEEN :startTimeInSeconds AND :endTimeInSec AND isProviderOwned = 0 ORDER BY startTime ASC")
    fun observeProviderDateEvents(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Unlike observeProviderDateEvents, provider-owned events are included. In SQLite a negative
     * limit removes the cap.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE providerId = :providerId AND startTime BETWEEN :startTimeInSeconds AND :endTimeInSec ORDER BY startTime ASC LIMIT :limit")
    fun getProviderDateEventsFlow(
        providerId: Long,
        startTimeInSeconds: Long,
        endTimeInSec: Long,
        limit: Int
    ): Flow<List<EventWithStatusItemModel>>

    /**
     * Only provider-owned events whose providerId equals the given user id are listed.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE isProviderOwned = 1 AND providerId = :userId AND startTime BETWEEN :startTime AND :endTime ORDER BY startTime ASC")
    fun observeUserProviderAdminDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * events.* keeps booking columns out of the result. There is one row per booking of this user
     * that matches.
     */
    @Transaction
    @Query("SELECT events.* FROM events INNER JOIN event_bookings ON events.id = event_bookings.eventId WHERE event_bookings.customerId = :userId AND events.startTime BETWEEN :startTime AND :endTime ORDER BY events.startTime ASC")
    fun observeUserDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Matches events whose trainerIds text contains the id of any subprofile owned by the user.
     */
    @Transaction
    @Query("SELECT events.* FROM events INNER JOIN subprofiles ON events.trainerIds LIKE ('%' || subprofiles.id || '%') WHERE subprofiles.ownerTalbebexId = :userId AND events.startTime BETWEEN :startTime AND :endTime ORDER BY events.startTime ASC")
    fun observeUserHostedDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * The INNER JOIN on event_status drops events that have no status row. Only links of type
     * bundle count.
     */
    @Transaction
    @Query("SELECT events.* " +
        "FROM events " +
        "INNER JOIN event_packages on events.id = event_packages.eventId " +
        "INNER JOIN event_status on events.id = event_status.eventId " +
        "WHERE event_packages.packageId = :packageId " +
        "AND event_packages.packageType = 'bundle' ORDER BY events.startTime ASC")
    fun observeBundlePackageEvents(packageId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Half-open window on start time; otherwise the same as the unbounded bundle query.
     */
    @Transaction
    @Query("SELECT events.* " +
        "FROM events " +
        "INNER JOIN event_packages on events.id = event_packages.eventId " +
        "INNER JOIN event_status on events.id = event_status.eventId " +
        "WHERE events.startTime >= :startTime " +
        "AND events.startTime < :endTime " +
        "AND event_packages.packageId = :packageId " +
        "AND event_packages.packageType = 'bundle' ORDER BY events.startTime ASC")
    fun observeBundlePackageEvents(packageId: Long, startTime: Long, endTime: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Same shape as the bundle query, but for links of type membership. It returns an Observable
     * rather than a Flowable.
     */
    @Transaction
    @Query("SELECT events.* " +
        "FROM events " +
        "INNER JOIN event_packages on events.id = event_packages.eventId " +
        "INNER JOIN event_status on events.id = event_status.eventId " +
        "WHERE event_packages.packageId = :packageId " +
        "AND event_packages.packageType = 'membership' ORDER BY events.startTime ASC")
    fun observeMembershipPackageEvents(packageId: Long): Observable<List<EventWithStatusItemModel>>

    /**
     * Half-open window; events starting exactly at endTime are excluded.
     */
    @Transaction
    @Query("SELECT events.* " +
        "FROM events " +
        "INNER JOIN event_packages on events.id = event_packages.eventId " +
        "INNER JOIN event_status on events.id = event_status.eventId " +
        "WHERE events.startTime >= :startTime " +
        "AND events.startTime < :endTime " +
        "AND event_packages.packageId = :packageId " +
        "AND event_packages.packageType = 'membership' ORDER BY events.startTime ASC")
    fun observeMembershipPackageEvents(packageId: Long, startTime: Long, endTime: Long): Observable<List<EventWithStatusItemModel>>

    /**
     * Only links of type pass count; events without a status row are dropped.
     */
    @Transaction
    @Query("SELECT events.* " +
        "FROM events " +
        "INNER JOIN event_packages on events.id = event_packages.eventId " +
        "INNER JOIN event_status on events.id = event_status.eventId " +
        "WHERE event_packages.packageId = :packageId " +
        "AND event_packages.packageType = 'pass' ORDER BY events.startTime ASC")
    fun observePassPackageEvents(packageId: Long): Flowable<List<EventWithStatusItemModel>>

    @Transaction
    @Query("SELECT events.* " +
        "FROM events " +
        "INNER JOIN event_packages on events.id = event_packages.eventId " +
        "INNER JOIN event_status on events.id = event_status.eventId " +
        "WHERE events.startTime >= :startTime " +
        "AND events.startTime < :endTime " +
        "AND event_packages.packageId = :packageId " +
        "AND event_packages.packageType = 'pass' ORDER BY events.startTime ASC")
    fun observePassPackageEvents(
        packageId: Long,
        startTime: Long,
        endTime: Long
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * All events of the course, earliest first, with no time window.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE courseId = :courseId ORDER BY startTime ASC")
    fun observeCourseEvents(courseId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Other events sharing the consolidation hash within the inclusive window. The event itself is
     * excluded by id, and events without a status row are dropped.
     */
    @Transaction
    @Query("SELECT * FROM events INNER JOIN event_status ON events.id = event_status.eventId WHERE events.consolidationHash = :consolidationHash " +
            "AND events.startTime BETWEEN :startTime AND :endTime " +
            "AND events.id != :eventId ORDER BY events.startTime ASC")
    fun observeConsolidatedEvents(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Same as observeConsolidatedEvents, but limited to events with availableOnline = 0.
     */
    @Transaction
    @Query("SELECT * FROM events INNER JOIN event_status ON events.id = event_status.eventId WHERE events.availableOnline = 0 AND events.consolidationHash = :consolidationHash " +
            "AND events.startTime BETWEEN :startTime AND :endTime " +
            "AND events.id != :eventId ORDER BY events.startTime ASC")
    fun getConsolidatedEventsFlow(
        eventId: Long,
        startTime: Long,
        endTime: Long,
        consolidationHash: String
    ): Flow<List<EventWithStatusItemModel>>

    /**
     * The list is empty when no event has this id.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE id = :eventId")
    fun observeEvent(eventId: Long): Flowable<List<EventWithStatusItemModel>>

    /**
     * Null when no event has this id.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE id = :eventId")
    fun getEvent(eventId: Long): EventModel?

    @Transaction
    @Query("SELECT * FROM events INNER JOIN event_status ON events.id = event_status.eventId WHERE events.id = :eventId LIMIT 1")
    fun getEventFlow(eventId: Long): Flow<EventWithStatusItemModel?>

    @Transaction
    @Query("DELETE FROM events WHERE id = :eventId")
    fun deleteEvent(eventId: Long)

    /**
     * Counts the user's booking rows with bookingStatus 1 that have a stored event.
     */
    @Query("SELECT COUNT(*) FROM events INNER JOIN event_bookings ON events.id = event_bookings.eventId WHERE event_bookings.customerId = :userId AND event_bookings.bookingStatus = 1")
    fun getAllUserAttendingEventsCount(userId: Long): Single<Int>

    /**
     * LEFT JOIN keeps events without a status row, with a null entryCode. Paging example: offset
     * 20 and limit 10 give the 21st to 30th events by start time.
     */
    @Transaction
    @Query("SELECT events.id, events.sequenceId, events.providerId, events.name, events.state, events.description, events.endTime, events.countryCode, events.capacity, events.cancellationPolicyId, events.cancellationTimeWindow, events.consolidationHash, events.price, events.isTrialOnly, events.categories, events.availableOnline, events.availableGyms, event_status.entryCode, events.startTime, events.disclaimer, events.isProviderOwned, events.consolidatedEventIds, events.providerLogoURL, events.featuredImageURL, events.trainerIds, events.trainerNames, events.cancellationTimeWindow, events.oblique, events.admissionPolicy, events.onDemandSourceId FROM events LEFT JOIN event_status ON events.id = event_status.eventId INNER JOIN event_bookings ON events.id = event_bookings.eventId WHERE event_bookings.customerId = :userId AND event_bookings.bookingStatus = 1 ORDER BY events.startTime ASC LIMIT :limit OFFSET :offset")
    fun getAllUserAttendingEvents(userId: Long, offset: Int, limit: Int): Single<List<EventWithStatusItemModel>>

    /**
     * Active events that are hosted through one of the user's subprofiles or provided by one of
     * subProfileIds. Only events whose status row has bookingStatus 1 are included. Paged like
     * getAllUserAttendingEvents.
     */
    @Query("SELECT events.id, events.sequenceId, events.trainerIds, events.trainerNames, events.providerId, events.name, events.state, events.description, events.countryCode, events.capacity, events.cancellationPolicyId, events.cancellationTimeWindow, events.consolidationHash, events.price, events.isTrialOnly, events.categories, events.availableOnline, events.availableGyms, events.disclaimer, events.isProviderOwned, events.consolidatedEventIds, events.providerLogoURL, events.featuredImageURL, events.startTime, events.endTime, events.onDemandSourceId, events.oblique, events.admissionPolicy FROM events  LEFT JOIN subprofiles ON events.trainerIds LIKE ('%' || subprofiles.id|| '%') WHERE (subprofiles.ownerTalbebexId = :userId OR events.providerId IN (:subProfileIds)) AND events.state = 'active' AND events.id IN(SELECT eventId FROM event_status WHERE event_status.bookingStatus = 1) ORDER BY events.startTime ASC LIMIT :limit OFFSET :offset")
    fun getUserBookedOrHostedEvents(
        userId: Long,
        subProfileIds: List<Long>,
        offset: Int,
        limit: Int
    ): Single<List<EventWithStatusItemModel>>

    /**
     * The filter must stay identical to getUserBookedOrHostedEvents so that this count matches its
     * pages.
     */
    @Query("SELECT COUNT(*) FROM events LEFT JOIN subprofiles ON events.trainerIds LIKE ('%' || subprofiles.id|| '%') WHERE (subprofiles.ownerTalbebexId = :userId OR events.providerId IN (:subProfileIds)) AND events.state = 'active' AND events.id IN(SELECT eventId FROM event_status WHERE event_status.bookingStatus = 1)")
    fun getUserBookedOrHostedEventsCount(
        userId: Long,
        subProfileIds: List<Long>
    ): Single<Int>

    /**
     * Both ON terms follow the last join. For inner joins SQLite applies them as filters, so an
     * event appears only if its provider is a favourite and it has a status row.
     */
    @Transaction
    @Query(value =
        "SELECT events.id, events.sequenceId, events.providerId, events.state, events.name, events.description, events.startTime, events.endTime, events.countryCode, events.capacity, events.cancellationPolicyId, events.cancellationTimeWindow, events.consolidationHash, events.price, events.categories, events.availableOnline, events.availableGyms, event_status.entryCode, events.disclaimer, events.isProviderOwned, events.consolidatedEventIds, events.providerLogoURL, events.featuredImageURL, events.trainerIds, events.trainerNames, events.oblique, events.onDemandSourceId, events.isTrialOnly, events.admissionPolicy " +
                "FROM user_favorite_provider INNER JOIN events INNER JOIN event_status " +
                "ON events.providerId = user_favorite_provider.providerId " +
                "AND event_status.eventId = events.id " +
                "WHERE user_favorite_provider.userId = :userId " +
                "AND events.startTime BETWEEN :startTime AND :endTime " +
                "ORDER BY events.startTime ASC")
    fun observeUserProviderDateEvents(
        userId: Long,
        startTime: Long,
        endTime: Long,
        availableOnline: Boolean?,
        hasPhysicalLocation: Boolean?,
        typeClassification: String?
    ): Flowable<List<EventWithStatusItemModel>>

    /**
     * Returns at most three events from favourite providers starting strictly after the given
     * time. afterCategoryTitle is a fixed label added to each row.
     */
    @Transaction
    @Query("SELECT events.id, events.sequenceId, events.name, events.startTime, events.endTime, events.countryCode, events.providerId, 'Event in a favorite provider' AS afterCategoryTitle FROM events, user_favorite_provider WHERE user_favorite_provider.userId = :loginUserId AND events.providerId = user_favorite_provider.providerId AND events.startTime > :timeInSeconds ORDER BY events.startTime ASC LIMIT 3")
    fun observeUserNextEvent(loginUserId: Long, timeInSeconds: Long): Flowable<List<EventWithStatusItemModel>>

    @Transaction
    @Query("DELETE FROM events")
    fun deleteAll()

    /**
     * Both bounds are inclusive, matching the BETWEEN used when reading provider events.
     */
    @Transaction
    @Query("DELETE FROM events WHERE providerId = :providerId AND startTime BETWEEN :startTime AND :endTime")
    fun deleteProviderDateEvents(providerId: Long, startTime: Long, endTime: Long)

    // Null bounds and a null status leave the respective filter out
    @Transaction
    @Query("SELECT * FROM events INNER JOIN event_status ON events.id = event_status.eventId WHERE events.id IN (SELECT alternativeEventId FROM event_alternatives WHERE eventId = :eventId) AND (:startTime IS NULL OR events.startTime >= :startTime) AND (:endTime IS NULL OR events.startTime < :endTime) AND (:excludeEventStatus IS NULL OR event_status.bookingStatus != :excludeEventStatus) ORDER BY events.startTime ASC")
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
    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId AND externalId IS NOT NULL")
    fun observeExternalEventBookings(eventId: Long): Flowable<List<EventBookingModel>>

    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId AND externalId IS NULL")
    fun observeTalbebexEventBookings(eventId: Long): Flowable<List<EventBookingModel>>

    /**
     * Matches names that start with the query or contain a word starting with it. SQLite LIKE
     * ignores ASCII case, so "yo" finds "Yoga" and "Hot yoga" but not "Tokyo". A % or _ in the
     * query acts as a wildcard. Events without a status row are dropped, and at most 400 rows are
     * returned.
     */
    @Transaction
    @Query(
        "SELECT events.* " +
                "FROM event_status INNER JOIN events ON event_status.eventId = events.id WHERE (events.name LIKE '% ' || :query|| '%' OR events.name LIKE '' || :query|| '%') AND events.startTime >= :fromTimestamp LIMIT 400"
    )
    fun searchEventsByName(query: String, fromTimestamp: Long): Single<List<EventWithStatusItemModel>>
}
