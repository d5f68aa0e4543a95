/*
 * Retrofit definitions for on-demand objects. They list objects per provider or per package, read
 * one object with its status and the payment methods open to the user, purchase it, poll the
 * purchase status and list a user's purchases. The Single methods fail with HttpException on a
 * non-2xx response. The suspend variant returns the raw Response for the caller to check.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseResponseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseStatusDto
import com.talbebex.android.data.api.dto.OnDemandObjectStatusDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDto
import com.talbebex.android.data.api.request.MakeOnDemandObjectPurchaseRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OnDemandObjectsApi {
    @GET("v3/provider/{providerId}/packages/memberships/{packageId}/on-demand")
    fun getPackageMembershipOnDemandObjects(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long
    ): Single<List<OnDemandObjectDto>>

    /**
     * Retrofit binds path values by name, so packageType fills the segment before packageId even
     * though it comes after it in the parameter list. The string is URL-encoded and inserted as
     * given.
     */
    @GET("v3/provider/{providerId}/packages/type/{packageType}/{packageId}/on-demand")
    fun getPackageOnDemandObjects(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Path("packageType") packageType: String
    ): Single<List<OnDemandObjectDto>>

    @GET("v3/provider/{providerId}/on-demand-objects")
    fun getProviderOnDemandObjects(
        @Path("providerId") providerId: Long
    ): Single<List<OnDemandObjectDto>>

    /**
     * Same path as getProviderOnDemandObjects, for coroutine callers. A non-2xx status does not
     * throw here, so check isSuccessful before reading the body.
     */
    @GET("v3/provider/{providerId}/on-demand-objects")
    suspend fun getProviderOnDemandObjectsSuspend(
        @Path("providerId") providerId: Long
    ): Response<List<OnDemandObjectDto>>

    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}")
    fun getProviderOnDemandObject(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<OnDemandObjectDto>

    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}/status")
    fun getProviderOnDemandObjectStatus(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<OnDemandObjectStatusDto>

    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}/status/payment-methods")
    fun getProviderOnDemandObjectAvailablePaymentMethods(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<UserAvailablePaymentMethodsDto>

    /**
     * The purchase is a POST with a MakeOnDemandObjectPurchaseRequest body. Its outcome and its
     * later state use separate DTOs; the later state is read from the purchase/status path below.
     */
    @POST("v3/provider/{providerId}/on-demand-objects/{objectId}/purchase")
    fun purchaseOnDemandObject(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long,
        @Body request: MakeOnDemandObjectPurchaseRequest
    ): Single<OnDemandObjectPurchaseResponseDto>

    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}/purchase/status")
    fun getProviderOnDemandObjectPurchaseStatus(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<OnDemandObjectPurchaseStatusDto>

    /**
     * Keyed by user id rather than provider; returns that user's purchase records.
     */
    @GET("v3/user/{userId}/on-demand-objects")
    fun getUserOnDemandObjectPurchases(
        @Path("userId") userId: Long
    ): Single<List<OnDemandObjectPurchaseDto>>
}
