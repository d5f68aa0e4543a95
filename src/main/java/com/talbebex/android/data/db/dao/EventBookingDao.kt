/*
 * Stores customers' bookings on events. Reads filter by event, by customer ids with customerType
 * 1, or by the start time of the joined EventModel. They come as Flowable lists or coroutine Flows
 * that re-run when the tables they read change. Deletes remove one event's bookings, one
 * customer's bookings on an event, or every booking.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.event.EventBookingModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface EventBookingDao : BaseDao<EventBookingModel> {
    /**
     * Bookings of every customer type on the event, in no specified order.
     */
    @Query("select * from EventBookingModel where eventId = :eventId")
    fun observeEventBookings(eventId: Long): Flowable<List<EventBookingModel>>

    /**
     * Only customerType 1 rows of the listed customers, ordered with the oldest booking status
     * change first; an empty userIds list yields an empty result.
     */
    @Query("select * from EventBookingModel where eventId = :eventId and customerId in (:userIds) and customerType = 1 order by bookingStatusTimestamp ASC")
    fun observeEventBookings(eventId: Long, userIds: List<Long>): Flowable<List<EventBookingModel>>

    /**
     * Half-open window on the event start: with startTime 100 and endTime 200, an event starting
     * at 200 is excluded. Bookings whose event row is not stored drop out of the inner join, and
     * any booking status counts.
     */
    @Query("select EventBookingModel.* from EventBookingModel inner join EventModel on EventModel.id = EventBookingModel.eventId where EventBookingModel.customerId in (:userIds) and EventBookingModel.customerType = 1 and EventModel.startTimestamp >= :startTime and EventModel.startTimestamp < :endTime")
    fun observeEventBookings(userIds: List<Long>, startTime: Long, endTime: Long): Flowable<List<EventBookingModel>>

    /**
     * Flow counterpart of the one-argument observeEventBookings, covering all customer types.
     */
    @Transaction
    @Query("select * from EventBookingModel where eventId = :eventId")
    fun getEventBookingsFlow(eventId: Long): Flow<List<EventBookingModel>>

    /**
     * Flow counterpart of the two-argument observeEventBookings, with the same customerType 1
     * filter and ordering.
     */
    @Transaction
    @Query("select * from EventBookingModel where eventId = :eventId and customerId in (:userIds) and customerType = 1 order by bookingStatusTimestamp ASC")
    fun getEventBookingsFlow(
        eventId: Long,
        userIds: List<Long>
    ): Flow<List<EventBookingModel>>

    /**
     * Half-open range on the event start, with only bookings of the given status.
     */
    @Transaction

    @Query("select EventBookingModel.* from EventBookingModel inner join EventModel on EventModel.id = EventBookingModel.eventId where EventBookingModel.customerId = :userId and EventBookingModel.customerType = 1 and EventBookingModel.bookingStatus = :bookingStatus and EventModel.startTimestamp >= :startTime and EventModel.startTimestamp < :endTime")
    fun getUserEventBookingsFlow(
        userId: Long,
        startTime: Long,
        endTime: Long,
        bookingStatus: Int = 1
    ): Flow<List<EventBookingModel>>

    /**
     * Emits the row with the earliest bookingStatusTimestamp, or null when the user has no booking
     * on this event.
     */
    @Transaction
    @Query("select * from EventBookingModel where eventId = :eventId and customerId = :userId and customerType = 1 order by bookingStatusTimestamp ASC")
    fun getEventBookingFlow(eventId: Long, userId: Long): Flow<EventBookingModel?>

    /**
     * Removes every booking on the event, whatever the customer type.
     */
    @Query("delete from EventBookingModel where eventId = :eventId")
    fun deleteEventBooking(eventId: Long)

    /**
     * Removes the bookings on the event only where both customerType and customerId match.
     */
    @Query("delete from EventBookingModel where eventId = :eventId and customerType = :customerType and customerId = :customerId")
    fun deleteEventBooking(eventId: Long, customerType: Int, customerId: Long)

    @Query("delete from EventBookingModel")
    fun deleteAll()
}
