/*
 * Implements CoursesDatabaseHelper by delegating each call to one of five DAOs on appDatabase:
 * courseDao, courseStatusDao, eventDao, courseBookingDao and courseBookingRecordDao. Reads that
 * return a single model map the DAO stream through firstOptional so the interface can expose
 * Optional. List reads pass the DAO stream through untouched. Every Rx read ends in toObservable
 * to match the interface's Observable types. Deletes are direct calls with no stream around them.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.CoursesDatabaseHelper
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.courses.CourseStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Thin adapter over the course DAOs of appDatabase; each method forwards its arguments unchanged.
 */
class CoursesDatabaseHelperImpl(
    val appDatabase: AppDatabase
) : CoursesDatabaseHelper {

    override fun deleteProviderCourses(providerId: Long) {
        appDatabase.courseDao.deleteProviderCourses(providerId)
    }

    /**
     * This is the only read that returns a coroutine Flow instead of an Rx Observable; count is
     * handed to the DAO as is.
     */
    override fun getProviderCoursesFlow(providerId: Long, count: Int): Flow<List<CourseModel>> =
        appDatabase.courseDao.getProviderCoursesFlow(providerId, count)

    /**
     * The DAO stream is mapped through firstOptional, so callers receive an Optional rather than
     * the DAO's raw result.
     */
    override fun observeCourseById(courseId: Long): Observable<Optional<CourseModel>> =
        appDatabase.courseDao
            .observeCourse(courseId)
            .map { it.firstOptional() }
            .toObservable()

    override fun observeCourseStatusById(courseId: Long): Observable<Optional<CourseStatusModel>> =
        appDatabase.courseStatusDao
            .observeCourseStatus(courseId)
            .map { it.firstOptional() }
            .toObservable()

    /**
     * Events come from eventDao, not courseDao, and are items paired with a status.
     */
    override fun observeCourseEvents(courseId: Long): Observable<List<EventWithStatusItemModel>> =
        appDatabase.eventDao
            .observeCourseEvents(courseId)
            .toObservable()

    override fun observeProviderCourses(providerId: Long): Observable<List<CourseModel>> =
        appDatabase.courseDao
            .observeProviderCourses(providerId)
            .toObservable()

    override fun observePackageCourses(packageId: Long, packageType: String): Observable<List<CourseModel>> =
        appDatabase.courseDao
            .observePackageCourses(packageId, packageType)
            .toObservable()

    override fun observeUserCourseBookings(userId: Long, userType: Int): Observable<List<CourseBookingModel>> =
        appDatabase.courseBookingDao
            .observeUserCourseBookings(userId, userType)
            .toObservable()

    /**
     * This overload adds the expired flag as a third filter, on top of the user id and type pair.
     */
    override fun observeUserCourseBookings(
        userId: Long,
        userType: Int,
        expired: Boolean
    ): Observable<List<CourseBookingModel>> =
        appDatabase.courseBookingDao
            .observeUserCourseBookings(userId, userType, expired)
            .toObservable()

    /**
     * Deletes by the same user id and type pair that the booking reads filter on.
     */
    override fun deleteUserCourseBookings(userId: Long, userType: Int) {
        appDatabase.courseBookingDao.deleteUserCourseBookings(userId, userType)
    }

    override fun observeCourseBooking(courseBookingId: Long): Observable<Optional<CourseBookingModel>> =
        appDatabase.courseBookingDao
            .observeCourseBooking(courseBookingId)
            .map { it.firstOptional() }
            .toObservable()

    /**
     * Reads from the separate record DAO, using the same Optional mapping as the single-booking
     * read.
     */
    override fun observeCourseBookingRecord(courseBookingRecordId: Long): Observable<Optional<CourseBookingRecordModel>> =
        appDatabase.courseBookingRecordDao
            .observeCourseBookingRecord(courseBookingRecordId)
            .map { it.firstOptional() }
            .toObservable()
}
