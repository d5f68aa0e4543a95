package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.event.EventBookingModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface EventBookingDao : BaseDao<EventBookingModel> {
    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId")
    fun observeEventBookings(eventId: Long): Flowable<List<EventBookingModel>>

    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId AND customerId IN (:userIds)")
    fun observeEventBookings(eventId: Long, userIds: List<Long>): Flowable<List<EventBookingModel>>

    /**
     * Half-open range: with start 0 and end 3600, a booking at 3600 is left out.
     */
    @Query("SELECT * FROM event_bookings WHERE customerId IN (:userIds) AND startTime >= :startTime AND startTime < :endTime")
    fun observeEventBookings(userIds: List<Long>, startTime: Long, endTime: Long): Flowable<List<EventBookingModel>>

    @Transaction
    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId")
    fun getEventBookingsFlow(eventId: Long): Flow<List<EventBookingModel?>>

    @Transaction
    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId AND customerId IN (:userIds)")
    fun getEventBookingsFlow(
        eventId: Long,
        userIds: List<Long>
    ): Flow<List<EventBookingModel>>

    /**
     * BETWEEN includes both ends: with start 0 and end 3600, a booking at 3600 is kept.
     */
    @Transaction

    @Query("SELECT * FROM event_bookings WHERE customerId = :userId AND startTime BETWEEN :startTime AND :endTime")
    fun getUserEventBookingsFlow(
        userId: Long,
        startTime: Long,
        endTime: Long,
        bookingStatus: Int = 1
    ): Flow<List<EventBookingModel>>

    /**
     * Emits null while this user has no booking for the event.
     */
    @Transaction
    @Query("SELECT * FROM event_bookings WHERE eventId = :eventId AND customerId = :userId LIMIT 1")
    fun getEventBookingFlow(eventId: Long, userId: Long): Flow<EventBookingModel?>

    /**
     * Removes the bookings of every customer of the event.
     */
    @Query("DELETE FROM event_bookings WHERE eventId = :eventId")
    fun deleteEventBooking(eventId: Long)

    /**
     * Only one customer's booking is removed; the id and type must both match.
     */
    @Query("DELETE FROM event_bookings WHERE eventId = :eventId AND customerType = :customerType AND customerId = :customerId")
    fun deleteEventBooking(eventId: Long, customerType: Int, customerId: Long)

    @Query("DELETE FROM event_bookings")
    fun deleteAll()
}
