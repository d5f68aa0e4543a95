/*
 * Declares the Retrofit endpoints for events: creating, editing and cancelling them, booking
 * places, waitlists, reservations, check-in, status, payment methods, and event lists by provider,
 * user or package. Many calls come in two forms, an RxJava Single variant and a suspend variant
 * that returns a Retrofit Response the caller must check for success. Some methods add an Accept
 * header with version=2 on an unchanged path, so the server picks a newer representation. Optional
 * query parameters default to null in Kotlin, and Retrofit leaves null query values out of the
 * URL.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventBookingSuccessDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.EventItemStatusDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDtoV2
import com.talbebex.android.data.api.request.CreateEventRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.data.api.request.UpdateEventBookingRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {
    /**
     * Posts a new event for the provider and receives a list of EventDto rather than a single
     * object.
     */
    @POST("v3/provider/{providerId}/events")
    fun createEvent(
        @Path("providerId") providerId: Long,
        @Body createEventRequest: CreateEventRequest
    ): Single<List<EventDto>>

    /**
     * Edits an existing event with POST, reusing the CreateEventRequest body used for creation;
     * the reply is again a list.
     */
    @POST("v3/event/{eventId}")
    fun updateEvent(
        @Path("eventId") eventId: Long,
        @Body createEventRequest: CreateEventRequest
    ): Single<List<EventDto>>

    /**
     * The Rx booking keeps the raw ResponseBody inside Response, so the caller reads the status
     * code and parses any body itself.
     */
    @POST("v3/event/{id}/book")
    fun bookEvent(
        @Path("id") id: Long,
        @Body makeBookingRequest: MakeEventBookingRequest
    ): Single<Response<ResponseBody>>

    /**
     * Shares its path and name with the Rx booking and is told apart by suspend and the
     * MakeEventBookingRequestV2 body type; the version-2 Accept header gives a reply parsed into
     * EventBookingSuccessDto.
     */
    @POST("v3/event/{id}/book")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    suspend fun bookEvent(
        @Path("id") id: Long,
        @Body makeBookingRequest: MakeEventBookingRequestV2
    ): Response<EventBookingSuccessDto>

    /**
     * The default IfModifiedHeader has no millis, so its toString yields no date; passing millis
     * sends a GMT date in If-Modified-Since.
     */
    @GET("v3/event/{id}")
    fun getEventDetails(
        @Path("id") eventId: Long,
        @Header("If-Modified-Since") ifModifiedHeader: IfModifiedHeader = IfModifiedHeader()
    ): Single<EventDto>

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @GET("v3/event/{id}")
    fun getEventDetailsV2(
        @Path("id") eventId: Long,
        @Header("If-Modified-Since") ifModifiedHeader: IfModifiedHeader = IfModifiedHeader()
    ): Single<EventDto>

    @GET("v3/event/{id}/bookings")
    fun getEventBooking(
        @Path("id") id: Long
    ): Single<List<EventBookingDto>>

    /**
     * Three status calls share this path and the version-2 header: this Rx one, a suspend one, and
     * a suspend overload that adds forUserId.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @GET("v3/event/{id}/status")
    fun getEventStatusV2(
        @Path("id") id: Long
    ): Single<EventItemStatusDto>

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @GET("v3/event/{id}/status")
    suspend fun getEventStatusV2Suspend(
        @Path("id") id: Long
    ): Response<EventItemStatusDto>

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @GET("v3/event/{id}/status")
    suspend fun getEventStatusV2Suspend(
        @Path("id") id: Long,
        @Query("forUserId") userId: Long,
    ): Response<EventItemStatusDto>

    /**
     * Names the user through forUserId, unlike the Rx cancelEventBooking further down, which sends
     * only the event id.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @DELETE("v3/event/{id}/book")
    suspend fun cancelEventBookingSuspend(
        @Path("id") id: Long,
        @Query("forUserId") userId: Long,
    ): Response<EventBookingDto>

    /**
     * Suspend counterpart of addToWaitList that adds the version-2 header and parses the reply
     * into EventBookingDto instead of discarding it.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @POST("v3/event/{id}/book/waitlist")
    suspend fun joinWaitListSuspend(
        @Path("id") id: Long
    ): Response<EventBookingDto>

    /**
     * Sends only a GET on the status path, without the version-2 header that getEventStatusV2
     * uses.
     */
    @GET("v3/event/{id}/status")
    fun updateEventStatus(@Path("id") id: Long): Single<EventItemStatusDto>

    /**
     * Dates are passed as strings in fromDate and toDate; leaving either null drops that bound
     * from the query. The Rx variant below calls the same URL.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @GET("v3/user/{userId}/events/bookings")
    suspend fun getEventBookings(
        @Path("userId") userId: Long,
        @Query("fromDate") from: String? = null,
        @Query("toDate") to: String? = null
    ): Response<List<EventBookingDto>>

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @GET("v3/user/{userId}/events/bookings")
    fun getEventBookingsRx(
        @Path("userId") userId: Long,
        @Query("fromDate") from: String? = null,
        @Query("toDate") to: String? = null
    ): Single<List<EventBookingDto>>

    /**
     * Provider events filter by numeric fromTimestamp and toTimestamp; the suspend variant that
     * follows takes the same arguments.
     */
    @GET("v3/provider/{providerId}/events")
    fun getProviderEvents(
        @Path("providerId") providerId: Long,
        @Query("fromTimestamp") fromTimestamp: Long? = null,
        @Query("toTimestamp") toTimestamp: Long? = null
    ): Single<List<EventDto>>

    @GET("v3/provider/{providerId}/events")
    suspend fun getProviderEventsSuspend(
        @Path("providerId") providerId: Long,
        @Query("fromTimestamp") fromTimestamp: Long? = null,
        @Query("toTimestamp") toTimestamp: Long? = null
    ): Response<List<EventDto>>

    @GET("v3/user/{userId}/events/hosting")
    fun getUserEventsHosting(
        @Path("userId") userId: Long,
        @Query("fromTimestamp") fromTimestamp: Long? = null,
        @Query("toTimestamp") toTimestamp: Long? = null
    ): Single<List<EventDto>>

    @GET("v3/user/{userId}/events/attending")
    fun getUserEvents(
        @Path("userId") userId: Long,
        @Query("fromTimestamp") fromTimestamp: Long? = null,
        @Query("toTimestamp") toTimestamp: Long? = null
    ): Single<List<EventDto>>

    /**
     * Response<Void> discards the body, so the caller only gets the status and headers of the
     * picture request.
     */
    @GET("v3/event/{eventId}/picture/{pictureId}")
    fun loadImageUrl(
        @Path("eventId") eventId: Long,
        @Path("pictureId") pictureId: String
    ): Single<Response<Void>>

    /**
     * includeToday defaults to true, so today's alternates are requested unless the caller passes
     * false.
     */
    @GET("v3/event/{id}/alternates")
    fun getEventAlternatives(
        @Path("id") id: Long,
        @Query("includeToday") includeToday: Boolean = true
    ): Single<List<EventDto>>

    /**
     * Check-in is a PUT with no body; the Rx and suspend forms both return an EventItemStatusDto.
     */
    @PUT("v3/event/{id}/check-in")
    fun checkInEvent(@Path("id") id: Long): Single<EventItemStatusDto>

    @PUT("v3/event/{id}/check-in")
    suspend fun checkInEventSuspend(@Path("id") id: Long): Response<EventItemStatusDto>

    /**
     * Membership events take string from and to parameters, while the pass and bundle lists below
     * use numeric timestamps.
     */
    @GET("v3/provider/{providerId}/packages/memberships/{membershipId}/events")
    fun getMembershipEvents(
        @Path("providerId") providerId: Long,
        @Path("membershipId") membershipId: Long,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null
    ): Single<List<EventDto>>

    @GET("v3/provider/{providerId}/packages/passes/{passId}/events")
    fun getPassEvents(
        @Path("providerId") providerId: Long,
        @Path("passId") passId: Long,
        @Query("fromTimestamp") fromTimestamp: Long? = null,
        @Query("toTimestamp") toTimestamp: Long? = null
    ): Single<List<EventDto>>

    @GET("v3/provider/{providerId}/packages/bundles/{bundleId}/events")
    fun getBundleEvents(
        @Path("providerId") providerId: Long,
        @Path("bundleId") bundleId: Long,
        @Query("fromTimestamp") fromTimestamp: Long? = null,
        @Query("toTimestamp") toTimestamp: Long? = null
    ): Single<List<EventDto>>

    /**
     * placesToBook defaults to 1, so methods are fetched for one place unless the caller asks for
     * more.
     */
    @GET("v3/event/{id}/status/payment-methods")
    fun getEventAvailablePaymentMethods(
        @Path("id") id: Long,
        @Query("placesToBook") placesToBook: Int = 1
    ): Single<UserAvailablePaymentMethodsDto>

    /**
     * includesSubProfiles has no default, so every caller must supply it; the version-2 header
     * selects UserAvailablePaymentMethodsDtoV2.
     */
    @GET("v3/event/{id}/status/payment-methods")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    fun getEventAvailablePaymentMethodsV2(
        @Path("id") id: Long,
        @Query("placesToBook") placesToBook: Int = 1,
        @Query("includesSubProfiles") includesSubProfiles: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2>

    @POST("v3/event/{id}/book/waitlist")
    fun addToWaitList(
        @Path("id") id: Long
    ): Single<Response<Void>>

    @DELETE("v3/event/{id}/book")
    fun cancelEventBooking(
        @Path("id") id: Long
    ): Single<Response<ResponseBody>>

    /**
     * Reserves placesToReserve places, 1 by default; the DELETE calls below target the same
     * reservation path.
     */
    @PUT("v3/event/{id}/reservation")
    fun reserveEventBooking(
        @Path("id") id: Long,
        @Query("placesToReserve") placesToReserve: Int = 1
    ): Single<Response<Void>>

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @PUT("v3/event/{id}/reservation")
    suspend fun reserveEventBookingSuspend(
        @Path("id") id: Long,
        @Query("placesToReserve") placesToReserve: Int = 1
    ): Response<Void>

    @DELETE("v3/event/{id}/reservation")
    fun cancelReserveEventBooking(
        @Path("id") id: Long
    ): Single<Response<Void>>

    @DELETE("v3/event/{id}/reservation")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    suspend fun cancelReserveEventBookingSuspend(
        @Path("id") id: Long
    ): Response<Void>

    /**
     * customerType is an Int placed directly in the path between the event id and customerId.
     */
    @POST("v3/event/{id}/bookings/{customerType}/{customerId}")
    fun updateEventBooking(
        @Path("id") id: Long,
        @Path("customerType") customerType: Int,
        @Path("customerId") customerId: Long,
        @Body updateEventBookingRequest: UpdateEventBookingRequest
    ): Single<EventBookingDto>

    /**
     * Both flags default to false; the caller must set cancelFutureOccurrences or
     * processAutoRefund to true to send either request.
     */
    @PUT("v3/event/{eventId}/cancel")
    fun cancelEvent(
        @Path("eventId") eventId: Long,
        @Query("cancelFutureOccurrences") cancelFutureOccurrences: Boolean = false,
        @Query("processAutoRefund") processAutoRefund: Boolean = false
    ): Single<List<EventDto>>
}
