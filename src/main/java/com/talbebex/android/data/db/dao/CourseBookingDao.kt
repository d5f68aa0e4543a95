package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.courses.CourseBookingModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseBookingDao : BaseDao<CourseBookingModel> {
    /**
     * LEFT JOIN keeps a booking that has no course row, with null course columns; rows are ordered
     * with the latest anchor first.
     */
    @Query("SELECT * FROM course_booking LEFT JOIN courses ON course_booking.courseId = courses.id WHERE courseBookingId = :courseBookingId ORDER BY courseAnchor DESC")
    fun observeCourseBooking(courseBookingId: Long): Flowable<List<CourseBookingModel>>

    /**
     * If several rows share this booking id, the one with the highest courseId is returned; null
     * when there is none.
     */
    @Transaction
    @Query("SELECT * FROM course_booking WHERE courseBookingId = :courseBookingId ORDER BY courseId DESC LIMIT 1")
    fun getCourseBooking(courseBookingId: Long): CourseBookingModel?

    @Transaction
    @Query("SELECT * FROM course_booking WHERE courseId = :courseId AND customerId IN (:userIds) AND attendanceStatus = :attendanceStatus")
    fun getCourseBookingsFlow(courseId: Long, userIds: List<Long>, attendanceStatus: String = "attending"): Flow<List<CourseBookingModel?>>

    /**
     * The user type is matched against the customerGender column.
     */
    @Query("SELECT * FROM course_booking LEFT JOIN courses ON course_booking.courseId = courses.id WHERE course_booking.customerId = :userId AND course_booking.customerGender = :userType ORDER BY courseAnchor ASC")
    fun observeUserCourseBookings(userId: Long, userType: Int): Flowable<List<CourseBookingModel>>

    // A booking is expired once the course end (anchor plus duration in minutes) lies before the current UTC time
    @Query(
        """SELECT * FROM course_booking LEFT JOIN courses
           ON course_booking.courseId = courses.id
           WHERE course_booking.customerId = :userId
           AND course_booking.customerGender = :userType
           AND ((:expired = 1 AND courses.courseAnchor + courses.courseDuration * 60 < CAST(strftime('%s', 'now') AS INTEGER))
           OR (:expired = 0 AND courses.courseAnchor + courses.courseDuration * 60 > CAST(strftime('%s', 'now') AS INTEGER)))
           ORDER BY course_booking.courseAnchor ASC"""
    )
    /**
     * Anchor is in seconds and duration in minutes. Anchor 1000 with duration 30 ends at 1000 +
     * 1800 = 2800. A course ending exactly now, or a booking with no course row, matches neither
     * list.
     */
    fun observeUserCourseBookings(
        userId: Long,
        userType: Int,
        expired: Boolean
    ): Flowable<List<CourseBookingModel>>

    /**
     * Only this user's bookings of this type are removed.
     */
    @Query("DELETE FROM course_booking WHERE customerId = :userId AND customerGender = :userType")
    fun deleteUserCourseBookings(userId: Long, userType: Int)

    @Query("DELETE FROM course_booking")
    fun deleteAll()

    /**
     * Re-emits whenever course_booking changes; the default status keeps only attending bookings.
     */
    @Transaction
    @Query("SELECT * FROM course_booking WHERE customerId = :userId AND attendanceStatus = :attendanceStatus")
    fun getUserCourseBookingsLiveFlow(userId: Long, attendanceStatus: String = "attending"): Flow<List<CourseBookingModel>>

    @Transaction
    @Query("SELECT * FROM course_booking WHERE customerId = :userId AND attendanceStatus = :attendanceStatus")
    fun getUserCourseBookingsFlow(userId: Long, attendanceStatus: String = "attending"): Flow<List<CourseBookingModel>>
    /**
     * A booking counts here once its course anchor has passed, whatever the duration. The INNER
     * JOIN drops bookings whose course row is absent.
     */
    @Transaction
    @Query(
        "SELECT * FROM course_booking " +
                "INNER JOIN courses ON course_booking.courseId = courses.id AND courses.courseAnchor < CAST(strftime('%s', 'now') AS INTEGER) " +
                "WHERE course_booking.customerId = :userId AND course_booking.attendanceStatus = :attendanceStatus"
    )
    fun getUserCourseBookingsExpiredFlow(
        userId: Long,
        attendanceStatus: String = "attending"
    ): Flow<List<CourseBookingModel>>
}
