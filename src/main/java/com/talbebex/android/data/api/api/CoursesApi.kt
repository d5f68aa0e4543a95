/*
 * Declares the Retrofit endpoints for courses: listing provider and user courses, fetching
 * details, status, events and on-demand items, checking payment methods, reserving and booking.
 * Many paths appear more than once, as a plain call, as a variant whose Accept header asks for a
 * versioned media type, and as a suspend form. Single methods with a plain body type fail with an
 * HTTP error on a non-2xx status. Methods that return Response, suspend or not, leave that status
 * for the caller to check. Each path placeholder must match its @Path name, or Retrofit throws
 * when it parses the method.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.data.api.dto.CourseBookingResponseDto
import com.talbebex.android.data.api.dto.CourseBookingResponseV3Dto
import com.talbebex.android.data.api.dto.CourseDto
import com.talbebex.android.data.api.dto.CourseStatusDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDtoV2
import com.talbebex.android.data.api.request.MakeCourseBookingRequest
import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CoursesApi {

    @GET("v3/provider/{id}/courses")
    fun getProviderCourses(@Path("id") providerId: Long): Single<List<CourseDto>>

    /**
     * Sends the same request as getProviderCourses; only the calling style differs.
     */
    @GET("v3/provider/{id}/courses")
    suspend fun getProviderCoursesSuspend(@Path("id") providerId: Long): Response<List<CourseDto>>

    /**
     * Uses the same path as above, but the Accept header asks the server for the version=2
     * representation, which is decoded into the same CourseDto type.
     */
    @GET("v3/provider/{id}/courses")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    fun getProviderCoursesV2(@Path("id") providerId: Long): Single<List<CourseDto>>

    /**
     * Both ids fill placeholders in the path, so their order in the call does not affect the URL.
     */
    @GET("v3/provider/{providerId}/packages/memberships/{packageId}/courses")
    fun getPackageMembershipCourses(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long
    ): Single<List<CourseDto>>


    /**
     * The unversioned call takes no booking quantity and returns the older
     * UserAvailablePaymentMethodsDto.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/status/payment-methods")
    fun getProviderCourseAvailablePaymentMethods(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<UserAvailablePaymentMethodsDto>


    /**
     * placesToBook defaults to 1, but includesSubProfiles after it has no default. A Kotlin caller
     * who relies on the default must therefore pass includesSubProfiles by name.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/status/payment-methods")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    fun getProviderCourseAvailablePaymentMethodsV2(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Query("placesToBook") placesToBook: Int = 1,
        @Query("includesSubProfiles") includesSubProfiles: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2>

    /**
     * Version 2 booking returns the parsed CourseBookingResponseDto and fails the Single on a
     * non-2xx status. The order of the annotations does not matter.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @POST("v3/provider/{providerId}/courses/{courseId}/book")
    fun bookCourse(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Body request: MakeCourseBookingRequest
    ): Single<CourseBookingResponseDto>

    /**
     * Version 3 of the same POST, with its own request and response types. The Response wrapper
     * keeps error statuses from throwing.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=3")
    @POST("v3/provider/{providerId}/courses/{courseId}/book")
    suspend fun bookCourseV3(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Body request: MakeCourseBookingRequestV3
    ): Response<CourseBookingResponseV3Dto>

    @GET("v3/user/{id}/courses")
    fun getUserCourseBookings(@Path("id") userId: Long): Single<List<CourseBookingDto>>

    /**
     * Only this suspend variant sends the version=2 header; getUserCourseBookings above asks for
     * the unversioned form.
     */
    @GET("v3/user/{id}/courses")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    suspend fun getUserCourseBookingsSuspend(@Path("id") userId: Long): Response<List<CourseBookingDto>>


    /**
     * bookingId identifies the user's booking, not the course.
     */
    @GET("v3/user/{id}/courses/{bookingId}")
    fun getUserCourseBookingDetails(
        @Path("id") userId: Long,
        @Path("bookingId") bookingId: Long
    ): Single<CourseBookingDto>

    @GET("v3/user/{id}/courses/{bookingId}")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    fun getUserCourseBookingDetailsV2(
        @Path("id") userId: Long,
        @Path("bookingId") bookingId: Long
    ): Single<CourseBookingDto>

    @GET("v3/provider/{providerId}/courses/{courseId}")
    fun getProviderCourseDetails(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<CourseDto>

    @GET("v3/provider/{providerId}/courses/{courseId}")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    fun getCourseDetailsV2(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<CourseDto>

    /**
     * A PUT with no body; Response<Void> exposes only the status.
     */
    @PUT("v3/provider/{providerId}/courses/{courseId}/reservation")
    fun reserveCourseBooking(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<Response<Void>>

    /**
     * placesToReserve is sent as a query parameter and is 1 when omitted. The non-suspend
     * reserveCourseBooking above has neither this parameter nor the version header.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @PUT("v3/provider/{providerId}/courses/{courseId}/reservation")
    suspend fun reserveCourseBookingSuspend(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Query("placesToReserve") placesToReserve: Int = 1
    ): Response<Void>

    /**
     * Uses the same reservation path as the PUTs above, but with DELETE.
     */
    @DELETE("v3/provider/{providerId}/courses/{courseId}/reservation")
    fun cancelReservedCourseBooking(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<Response<Void>>

    /**
     * Versioned suspend form of the cancellation; its status is read from the returned Response.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @DELETE("v3/provider/{providerId}/courses/{courseId}/reservation")
    suspend fun cancelReservedCourseBookingSuspend(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Response<Void>

    @GET("v3/provider/{providerId}/courses/{courseId}/events")
    fun getProviderCourseEvents(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<List<EventDto>>

    @GET("v3/provider/{providerId}/courses/{courseId}/on-demand")
    fun getProviderCourseOnDemandObjects(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<List<OnDemandObjectDto>>

    /**
     * The status call exists only in this versioned suspend form.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/status")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    suspend fun getCourseStatusV2Suspend(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Response<CourseStatusDto>
}
