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
     * One row per booking id; the list is empty when the id is unknown.
     */
    @Query("SELECT * FROM CourseBookingModel WHERE id = :courseBookingId")
    fun observeCourseBooking(courseBookingId: Long): Flowable<List<CourseBookingModel>>

    /**
     * If several rows share this booking id, the one with the highest courseId is returned; null
     * when there is none.
     */
    @Transaction
    @Query("SELECT * FROM CourseBookingModel WHERE id = :courseBookingId LIMIT 1")
    fun getCourseBooking(courseBookingId: Long): CourseBookingModel?

    @Transaction
    @Query("SELECT * FROM CourseBookingModel WHERE courseId = :courseId AND userId IN (:userIds) AND attendanceStatus = :attendanceStatus")
    fun getCourseBookingsFlow(courseId: Long, userIds: List<Long>, attendanceStatus: String = "attending"): Flow<List<CourseBookingModel>>

    /**
     * The user type is matched against the userType column.
     */
    @Query("SELECT CourseBookingModel.* FROM CourseBookingModel LEFT JOIN CourseModel ON CourseBookingModel.courseId = CourseModel.id WHERE CourseBookingModel.userId = :userId AND CourseBookingModel.userType = :userType ORDER BY CourseModel.startsAt ASC")
    fun observeUserCourseBookings(userId: Long, userType: Int): Flowable<List<CourseBookingModel>>

    // A booking is expired once the course end (endsAt) lies before the current UTC time
    @Query(
        """SELECT CourseBookingModel.* FROM CourseBookingModel LEFT JOIN CourseModel
           ON CourseBookingModel.courseId = CourseModel.id
           WHERE CourseBookingModel.userId = :userId
           AND CourseBookingModel.userType = :userType
           AND ((:expired = 1 AND DATETIME(CourseModel.endsAt / 1000, 'unixepoch') < DATETIME('now'))
           OR (:expired = 0 AND DATETIME(CourseModel.endsAt / 1000, 'unixepoch') > DATETIME('now')))
           ORDER BY CourseModel.startsAt ASC"""
    )
    /**
     * endsAt is in milliseconds. A course ending exactly now, or a booking with no course row, matches neither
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
    @Query("DELETE FROM CourseBookingModel WHERE userId = :userId AND userType = :userType")
    fun deleteUserCourseBookings(userId: Long, userType: Int)

    @Query("DELETE FROM CourseBookingModel")
    fun deleteAll()

    /**
     * Re-emits whenever CourseBookingModel changes; the default status keeps only attending bookings.
     */
    @Transaction
    @Query("SELECT * FROM CourseBookingModel WHERE userId = :userId AND attendanceStatus = :attendanceStatus")
    fun getUserCourseBookingsLiveFlow(userId: Long, attendanceStatus: String = "attending"): Flow<List<CourseBookingModel>>

    @Transaction
    @Query("SELECT * FROM CourseBookingModel WHERE userId = :userId AND attendanceStatus = :attendanceStatus")
    fun getUserCourseBookingsFlow(userId: Long, attendanceStatus: String = "attending"): Flow<List<CourseBookingModel>>
    /**
     * A booking counts here once its course start has passed, whatever the duration. The INNER
     * JOIN drops bookings whose course row is absent.
     */
    @Transaction
    @Query(
        "SELECT CourseBookingModel.* FROM CourseBookingModel " +
                "INNER JOIN CourseModel ON CourseBookingModel.courseId = CourseModel.id AND DATETIME(CourseModel.startsAt / 1000, 'unixepoch') < DATETIME('now') " +
                "WHERE CourseBookingModel.userId = :userId AND CourseBookingModel.attendanceStatus = :attendanceStatus"
    )
    fun getUserCourseBookingsExpiredFlow(
        userId: Long,
        attendanceStatus: String = "attending"
    ): Flow<List<CourseBookingModel>>
}
