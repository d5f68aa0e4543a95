/*
 * Retrofit interface for provider endpoints: profile lookup, following, member lists, customer
 * records, external users, consent requirements, discount codes and links. Retrofit generates the
 * implementation, so each method is one HTTP call and no state is shared between calls. Many URLs
 * come in pairs, an RxJava Single method and a suspend method for the same path. The return type
 * sets error handling: a result wrapped in Response hands non-2xx replies back for the caller to
 * inspect, while a bare Single of a DTO or list signals them as an error.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.CancellationPolicyResponse
import com.talbebex.android.data.api.dto.CustomerRecordDto
import com.talbebex.android.data.api.dto.DiscountCodeValidDto
import com.talbebex.android.data.api.dto.ExternalUserDto
import com.talbebex.android.data.api.dto.PackageBandItemDto
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.data.api.dto.ProviderExternalLinkDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.request.CreateProviderCustomerRequest
import com.talbebex.android.data.api.request.CreateProviderExternalUserRequest
import com.talbebex.android.data.api.request.ProviderReportRequest
import com.talbebex.android.ui.screens.invite_gym.InviteProviderForm
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderApi {

    /**
     * The nullable providerId still fills a path segment, and Retrofit rejects a null path value
     * with IllegalArgumentException when it builds the request. The header falls back to a new
     * IfModifiedHeader() when the caller passes none.
     */
    @GET("v3/provider/{providerId}")
    fun getProvider(
        @Path("providerId") providerId: Long?,
        @Header("If-Modified-Since") cacheUpdated: IfModifiedHeader = IfModifiedHeader()
    ): Single<Response<ProviderProfileDto>>

    /**
     * Suspend twin of getProvider, with the same URL and header default, but the Response is
     * returned directly instead of through a Single.
     */
    @GET("v3/provider/{providerId}")
    suspend fun getProviderSuspend(
        @Path("providerId") providerId: Long?,
        @Header("If-Modified-Since") cacheUpdated: IfModifiedHeader = IfModifiedHeader()
    ): Response<ProviderProfileDto>

    @GET("v3/user/{userId}/providers/following")
    fun getUserProviders(
        @Path("userId") userId: Long
    ): Single<List<ProviderProfileDto>>

    @PUT("v3/provider/{providerId}/follow")
    fun followProvider(
        @Path("providerId") providerId: Long
    ): Single<Response<Void>>

    @PUT("v3/provider/{providerId}/follow")
    suspend fun followProviderSuspend(
        @Path("providerId") providerId: Long
    ): Response<Void>

    /**
     * A DELETE on the same path undoes followProvider.
     */
    @DELETE("v3/provider/{providerId}/follow")
    fun unFollowProvider(
        @Path("providerId") providerId: Long
    ): Single<Response<Void>>

    @DELETE("v3/provider/{providerId}/follow")
    suspend fun unFollowProviderSuspend(
        @Path("providerId") providerId: Long
    ): Response<Void>

    /**
     * Unlike the suspend version below, this Single emits an error for a non-2xx reply because the
     * list is not wrapped in Response.
     */
    @GET("v3/provider/{providerId}/followers")
    fun getProviderNetwork(
        @Path("providerId") providerId: Long
    ): Single<List<UserProfileDto>>

    @GET("v3/provider/{providerId}/followers")
    suspend fun getProviderNetworkSuspend(
        @Path("providerId") providerId: Long
    ): Response<List<UserProfileDto>>

    @GET("v3/provider/{providerId}/instructors")
    fun getProviderTrainers(
        @Path("providerId") providerId: Long
    ): Single<List<UserProfileDto>>

    @GET("v3/provider/{providerId}/instructors")
    suspend fun getProviderTrainersSuspend(
        @Path("providerId") providerId: Long
    ): Response<List<UserProfileDto>>

    @GET("v3/provider/{providerId}/customers")
    fun getProviderCustomers(
        @Path("providerId") providerId: Long
    ): Single<List<UserProfileDto>>

    @GET("v3/provider/{providerId}/customers")
    suspend fun getProviderCustomersSuspend(
        @Path("providerId") providerId: Long
    ): Response<List<UserProfileDto>>

    @POST("v3/provider/{providerId}/customers")
    suspend fun createProviderCustomerSuspend(
        @Path("providerId") providerId: Long,
        @Body createProviderCustomerRequest: CreateProviderCustomerRequest
    ): Response<CustomerRecordDto>

    /**
     * The Boolean is written as the text true or false, so resend = false yields
     * ...invite?resend=false.
     */
    @PUT("v3/provider/{providerId}/customers/{customerId}/invite")
    suspend fun sendInviteToClaimProviderCustomerSuspend(
        @Path("providerId") providerId: Long,
        @Path("customerId") customerId: Long,
        @Query("resend") resend: Boolean
    ): Response<CustomerRecordDto>

    /**
     * This posts to the v1 API rather than v3, and the configured converter serializes the form
     * object as the body.
     */
    @POST("v1/gyms/gymrequest")
    fun inviteProvider(@Body form: InviteProviderForm): Single<Response<Void>>

    @GET("v2/talbebex/cancellation_policy")
    fun getCancellationList(): Single<CancellationPolicyResponse>

    /**
     * Only the status and headers are usable, because the Void body is never read.
     */
    @GET("v3/provider/{providerId}/picture/{pictureId}")
    fun loadProviderImageUrl(
        @Path("providerId") providerId: Long,
        @Path("pictureId") pictureId: String
    ): Single<Response<Void>>

    /**
     * This uses the same v1/report/breach endpoint as UserProfileApi.reportUser; only the request
     * body type differs.
     */
    @POST("v1/report/breach")
    fun reportProvider(@Body providerReportRequest: ProviderReportRequest): Single<Response<Void>>

    @GET("v3/provider/{providerId}/packages/bands")
    fun getPackageBands(@Path("providerId") providerId: Long): Single<List<PackageBandItemDto>>


    @GET("v3/provider/{id}/external")
    fun getProviderExternalUser(
        @Path("id") providerId: Long
    ): Single<List<ExternalUserDto>>

    /**
     * The path placeholder is named id here, while most methods use providerId, but the URL is the
     * one getProviderExternalUser reads.
     */
    @POST("v3/provider/{id}/external")
    fun createNewExternalUser(
        @Path("id") id: Long,
        @Body createExternalGymUserRequest: CreateProviderExternalUserRequest
    ): Single<ExternalUserDto>

    @PUT("v3/provider/{providerId}/participation-consent/questionnaire/email")
    fun sendProviderParticipationQuestionnaireToEmail(
        @Path("providerId") providerId: Long,
        @Query("emailAddress") emailAddress: String
    ): Single<Response<Void>>

    @GET("v3/provider/{providerId}/participation-consent/requirements")
    fun getParticipationConsentRequirements(@Path("providerId") providerId: Long): Single<ParticipationConsentDto>

    @GET("v3/provider/{providerId}/participation-consent/requirements")
    suspend fun getParticipationConsentRequirementsSuspend(@Path("providerId") providerId: Long): Response<ParticipationConsentDto>

    /**
     * The code travels in the path, so Retrofit URL-encodes it; a code such as A B is sent as
     * A%20B. validFor and objectId are appended as query parameters.
     */
    @GET("v3/provider/{providerId}/discount-codes/validate/{discountCode}")
    fun validateProviderDiscountCode(
        @Path("providerId") id: Long,
        @Path("discountCode") discountCode: String,
        @Query("validFor") validFor: String,
        @Query("objectId") objectId: Long
    ): Single<Response<DiscountCodeValidDto>>

    @GET("v3/provider/{providerId}/external-links")
    fun getProviderExternalLinks(@Path("providerId") providerId: Long): Single<List<ProviderExternalLinkDto>>
}
