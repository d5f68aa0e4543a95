/*
 * Retrofit definitions for three kinds of provider package: memberships, passes and bundles. They
 * list packages by provider or by event, read one package's details and purchase it. They also
 * read a user's purchases, pay membership arrears and set auto-renew. Memberships have their own
 * purchase DTO and status endpoint, while passes and bundles share PackagePurchaseDto. The
 * provider lists also exist as suspend functions that return the raw Response, so unlike the
 * Single forms they don't error on a non-2xx status.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.data.api.dto.PackageMembershipDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseStatusDto
import com.talbebex.android.data.api.dto.PackagePassDto
import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.data.api.request.EnablePackageAutoRenewRequest
import com.talbebex.android.data.api.request.MakePackagePurchaseRequest
import com.talbebex.android.data.api.request.PayArrearsForPackagePurchaseRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PackagesApi {
    @GET("v3/provider/{id}/packages/bundles")
    fun getProviderBundles(
        @Path("id") providerId: Long,
    ): Single<List<PackageBundleDto>>

    /**
     * Same path as getProviderBundles; check isSuccessful before reading the body.
     */
    @GET("v3/provider/{id}/packages/bundles")
    suspend fun getProviderBundlesSuspend(
        @Path("id") providerId: Long,
    ): Response<List<PackageBundleDto>>

    @GET("v3/provider/{id}/packages/memberships")
    fun getProviderMemberships(
        @Path("id") providerId: Long,
    ): Single<List<PackageMembershipDto>>

    @GET("v3/provider/{id}/packages/memberships")
    suspend fun getProviderMembershipsSuspend(
        @Path("id") providerId: Long,
    ): Response<List<PackageMembershipDto>>

    /**
     * Event lookups use the singular package segment under v3/event, not the provider's packages
     * path.
     */
    @GET("v3/event/{id}/package/memberships")
    fun getEventMemberships(
        @Path("id") eventId: Long,
    ): Single<List<PackageMembershipDto>>

    @GET("v3/provider/{id}/packages/passes")
    fun getProviderPasses(
        @Path("id") providerId: Long,
    ): Single<List<PackagePassDto>>

    @GET("v3/provider/{id}/packages/passes")
    suspend fun getProviderPassesSuspend(
        @Path("id") providerId: Long,
    ): Response<List<PackagePassDto>>

    @GET("v3/event/{id}/package/passes")
    fun getEventPasses(
        @Path("id") eventId: Long,
    ): Single<List<PackagePassDto>>

    @GET("v3/event/{id}/package/bundles")
    fun getEventBundles(
        @Path("id") eventId: Long,
    ): Single<List<PackageBundleDto>>

    @GET("v3/provider/{id}/packages/memberships/{membershipId}")
    fun getMembershipDetails(
        @Path("id") providerId: Long,
        @Path("membershipId") membershipId: Long
    ): Single<PackageMembershipDto>

    @GET("v3/provider/{id}/packages/passes/{passId}")
    fun getPassDetails(
        @Path("id") providerId: Long,
        @Path("passId") passId: Long
    ): Single<PackagePassDto>

    @GET("v3/provider/{id}/packages/bundles/{bundleId}")
    fun getBundleDetails(
        @Path("id") providerId: Long,
        @Path("bundleId") bundleId: Long
    ): Single<PackageBundleDto>

    /**
     * Only memberships have purchase and purchase-status reads in this interface; passes and
     * bundles have none.
     */
    @GET("v3/provider/{id}/packages/memberships/{membershipId}/purchase")
    fun getMembershipPurchase(
        @Path("id") providerId: Long,
        @Path("membershipId") membershipId: Long,
    ): Single<PackageMembershipPurchaseDto>

    @GET("v3/provider/{id}/packages/memberships/{membershipId}/purchase/status")
    fun getMembershipPurchaseStatus(
        @Path("id") providerId: Long,
        @Path("membershipId") membershipId: Long,
    ): Single<PackageMembershipPurchaseStatusDto>

    /**
     * The three purchase calls share MakePackagePurchaseRequest and differ only in the path
     * segment (memberships, passes or bundles). The membership call returns
     * PackageMembershipPurchaseDto and the other two return PackagePurchaseDto.
     */
    @POST("v3/provider/{providerId}/packages/memberships/{packageId}/purchase")
    fun purchasePackageMembership(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Body request: MakePackagePurchaseRequest
    ): Single<PackageMembershipPurchaseDto>

    @POST("v3/provider/{providerId}/packages/passes/{packageId}/purchase")
    fun purchasePackagePass(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Body request: MakePackagePurchaseRequest
    ): Single<PackagePurchaseDto>

    @POST("v3/provider/{providerId}/packages/bundles/{packageId}/purchase")
    fun purchasePackageBundle(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Body request: MakePackagePurchaseRequest
    ): Single<PackagePurchaseDto>

    /**
     * Memberships are listed on their own path, while getUserPackagePurchases reads the general
     * packages path into PackagePurchaseDto.
     */
    @GET("v3/user/{id}/packages/memberships")
    fun getUserPackageMembershipPurchases(
        @Path("id") userId: Long,
    ): Single<List<PackageMembershipPurchaseDto>>

    @GET("v3/user/{id}/packages")
    fun getUserPackagePurchases(
        @Path("id") userId: Long,
    ): Single<List<PackagePurchaseDto>>

    /**
     * The parameter named packageId fills the purchaseId segment, so callers must pass the
     * membership purchase id, not the package id.
     */
    @POST("v3/user/{id}/packages/memberships/{purchaseId}/arrears")
    fun payArrearsForPackageMembershipPurchase(
        @Path("id") userId: Long,
        @Path("purchaseId") packageId: Long,
        @Body request: PayArrearsForPackagePurchaseRequest
    ): Single<PackageMembershipPurchaseDto>

    /**
     * loginUserId fills the userId segment. The POST goes to the purchase itself, carries the
     * auto-renew choice in the body and returns a PackagePurchaseDto.
     */
    @POST("v3/user/{userId}/packages/{purchaseId}")
    fun enableAutoRenew(
        @Path("userId") loginUserId: Long,
        @Path("purchaseId") purchaseId: Long,
        @Body enablePackageAutoRenewRequest: EnablePackageAutoRenewRequest
    ): Single<PackagePurchaseDto>
}
