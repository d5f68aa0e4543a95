/*
 * Declares the course side of the local store: per-provider course lists, single course and status
 * lookups, a course's events, courses tied to a package, and user course bookings and booking
 * records. Reads return RxJava Observables, except the provider list, which returns a
 * count-limited coroutine Flow. Deletes are plain functions with no return value, so the caller
 * gets no completion or error signal beyond the call returning or throwing.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.courses.CourseStatusModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface CoursesDatabaseHelper {
    fun deleteProviderCourses(providerId: Long)
    /**
     * count is required and has no default.
     */
    fun getProviderCoursesFlow(
        providerId: Long,
        count: Int
    ): Flow<List<CourseModel>>

    /**
     * Single-row streams wrap the model in Optional because RxJava 2 streams cannot emit null, so
     * a missing row has to travel inside the wrapper instead of as a null item.
     */
    fun observeCourseById(courseId: Long): Observable<Optional<CourseModel>>
    fun observeCourseStatusById(courseId: Long): Observable<Optional<CourseStatusModel>>
    fun observeCourseEvents(courseId: Long): Observable<List<EventWithStatusItemModel>>
    fun observeProviderCourses(providerId: Long): Observable<List<CourseModel>>
    fun observePackageCourses(packageId: Long, packageType: String): Observable<List<CourseModel>>
    fun observeUserCourseBookings(userId: Long, userType: Int): Observable<List<CourseBookingModel>>
    /**
     * Adds an expired flag to the userId and userType pair. The shorter overload takes no such
     * flag, so a caller that needs to split expired from current bookings must use this one.
     */
    fun observeUserCourseBookings(
        userId: Long,
        userType: Int,
        expired: Boolean
    ): Observable<List<CourseBookingModel>>

    fun deleteUserCourseBookings(userId: Long, userType: Int)
    fun observeCourseBooking(courseBookingId: Long): Observable<Optional<CourseBookingModel>>
    fun observeCourseBookingRecord(courseBookingRecordId: Long): Observable<Optional<CourseBookingRecordModel>>
}
