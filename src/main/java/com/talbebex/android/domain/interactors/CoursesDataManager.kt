/*
 * Declares course, booking and payment-method operations in three styles: Flow getters of domain
 * models, Observable observers of data models, and request, reserve and book calls as RxJava
 * Completable or Single, many with a suspend twin. Apart from bookCourse, the request, reserve and
 * cancel calls report only completion or failure.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.MakeCourseBookingRequest
import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.data_models.CourseBookingSuccessDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.courses.CourseStatusModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

interface CoursesDataManager {
    fun getProviderCoursesFlow(providerId: Long, count: Int): Flow<List<CourseModel>>
    /**
     * Absence is a null model here, whereas the Observable counterparts wrap it in Optional, since
     * RxJava 2 streams cannot emit null.
     */
    fun getCourseStatusFlow(courseId: Long): Flow<CourseStatusModel?>
    fun getCourseFlow(courseId: Long): Flow<CourseModel?>

    fun getCourseBookingsFlow(courseId: Long, userIds: List<Long>): Flow<List<CourseBookingModel>>
    fun getUserCourseBookingsFlow(userId: Long, live: Boolean = true): Flow<List<CourseBookingModel>>

    /**
     * The Observable methods emit data-model types, unlike the Flow getters, which emit domain
     * models, so the two styles are not interchangeable at call sites.
     */
    fun observeProviderCourses(providerId: Long): Observable<List<CourseDataModel>>
    fun observePackageCourses(packageId: Long, packageType: String): Observable<List<CourseDataModel>>
    fun observeCourseStatus(courseId: Long): Observable<Optional<CourseStatusDataModel>>
    fun observeCourse(courseId: Long): Observable<Optional<CourseDataModel>>

    /**
     * requestProviderCourses and its suspend twin take the same arguments, but requestCourse and
     * requestCourseStatusSuspend have no counterpart in the other style.
     */
    fun requestProviderCourses(providerId: Long): Completable
    suspend fun requestProviderCoursesSuspend(providerId: Long)
    fun requestProviderCourseEvents(providerId: Long, courseId: Long): Completable
    fun requestCourse(providerId: Long, courseId: Long): Completable
    suspend fun requestCourseStatusSuspend(providerId: Long, courseId: Long)

    fun requestPackageCourses(providerId: Long, packageId: Long, packageType: String): Completable

    fun reserveCourseBooking(providerId: Long, courseId: Long): Completable
    /**
     * placesToReserve defaults to 1, while the Completable reserveCourseBooking takes no count at
     * all.
     */
    suspend fun reserveCourseBookingSuspend(providerId: Long, courseId: Long, placesToReserve: Int = 1)
    fun cancelReservedCourseBooking(providerId: Long, courseId: Long): Completable

    suspend fun cancelReservedCourseBookingSuspend(providerId: Long, courseId: Long)
    fun requestUserCourseBookings(userId: Long): Completable
    suspend fun requestUserCourseBookingsSuspend(userId: Long)

    fun observeUserCourseBookings(userId: Long): Observable<List<CourseBookingDataModel>>
    /**
     * This overload adds expired; the one-argument form takes no such filter.
     */
    fun observeUserCourseBookings(userId: Long, expired: Boolean): Observable<List<CourseBookingDataModel>>
    fun requestUserCourseBookingDetails(userId: Long, bookingId: Long): Completable
    fun observeCourseBookingRecord(courseBookingRecordId: Long): Observable<Optional<CourseBookingRecordDataModel>>
    /**
     * Payment methods are requested with a place count and a sub-profile flag but observed by
     * courseId alone.
     */
    fun requestCourseAvailablePaymentMethods(providerId: Long, courseId: Long, placesToReserve: Int, includesSubProfiles: Boolean): Completable
    fun observeCourseAvailablePaymentMethods(courseId: Long): Observable<List<PaymentMethodDataModel>>
    fun observeCourseBooking(courseBookingId: Long): Observable<Optional<CourseBookingDataModel>>
    /**
     * This Single overload takes MakeCourseBookingRequest; the suspend overload below takes
     * MakeCourseBookingRequestV3 and returns the success model directly, so the request type picks
     * the style.
     */
    fun bookCourse(
        providerId: Long,
        courseId: Long,
        bookingRequest: MakeCourseBookingRequest,
    ): Single<CourseBookingSuccessDataModel>

    suspend fun bookCourse(
        providerId: Long,
        courseId: Long,
        bookingRequest: MakeCourseBookingRequestV3,
    ): CourseBookingSuccessDataModel
}
