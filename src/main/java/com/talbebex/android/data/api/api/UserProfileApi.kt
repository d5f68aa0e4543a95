/*
 * Retrofit interface for user accounts: password, privacy, sub-profiles, profile editing, friends
 * and blocking, permissions, provider roles, customer records, notification settings, pictures and
 * account deletion. Each method is a single HTTP call with no shared state. Several URLs appear
 * twice, once as an RxJava Single and once as a suspend function returning Response. The Single
 * form without Response reports non-2xx replies as an error, while the Response forms hand them
 * back for status checks.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.data.api.dto.CustomerRecordDto
import com.talbebex.android.data.api.dto.EmailNotificationsSettingsDto
import com.talbebex.android.data.api.dto.ImageIdDto
import com.talbebex.android.data.api.dto.InviteFriendsRequest
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.UserPendingNetworksDto
import com.talbebex.android.data.api.dto.UserPermissionsResponse
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.dto.UserProfilePrivacyItemDto
import com.talbebex.android.data.api.request.ChangePasswordRequest
import com.talbebex.android.data.api.request.CreateSubProfileRequest
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.data.api.request.UpdateSubProfileRequest
import com.talbebex.android.data.api.request.UpdateUserRequest
import com.talbebex.android.data.api.request.UserReportRequest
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

interface UserProfileApi {

    @POST("v3/auth/password")
    fun changePassword(@Body body: ChangePasswordRequest): Single<Response<Void>>

    @GET("v3/user/{userId}/privacy")
    fun getPrivacySettings(@Path("userId") userId: Long): Single<List<UserProfilePrivacyItemDto>>

    /**
     * Posts the list of privacy items and receives a list of the same type in return.
     */
    @POST("v3/user/{userId}/privacy")
    fun updatePrivacySettings(
        @Path("userId") userId: Long,
        @Body body: List<UserProfilePrivacyItemDto>
    ): Single<List<UserProfilePrivacyItemDto>>

    /**
     * parentStatus is nullable here, so passing null makes Retrofit leave the query out of the
     * URL.
     */
    @GET("v3/user/{userId}/sub-profiles")
    suspend fun getSubProfiles(
        @Path("userId") userId: Long,
        @Query("parentStatus") parentStatus: String?
    ): Response<List<UserProfileDto>>

    /**
     * Rx twin of getSubProfiles, but its parentStatus is non-null, so the query is always sent.
     */
    @GET("v3/user/{userId}/sub-profiles")
    fun getSubProfilesRx(
        @Path("userId") userId: Long,
        @Query("parentStatus") parentStatus: String
    ): Single<List<UserProfileDto>>

    @POST("v3/user/{userId}/sub-profiles")
    suspend fun createSubProfile(
        @Path("userId") userId: Long,
        @Body subProfile: CreateSubProfileRequest
    ): Response<UserProfileDto>

    /**
     * Updates use POST to the sub-profile's own path rather than PUT.
     */
    @POST("v3/user/{userId}/sub-profiles/{subProfileId}")
    suspend fun updateSubProfile(
        @Path("userId") userId: Long,
        @Path("subProfileId") subProfileId: Long,
        @Body subProfile: UpdateSubProfileRequest
    ): Response<UserProfileDto>

    @POST("v3/user/{userId}")
    fun editProfile(
        @Path("userId") userId: Long,
        @Body request: UpdateUserRequest
    ): Single<UserProfileDto>

    /**
     * Unlike ProviderApi.getProvider, the header has no default, so every caller supplies an
     * IfModifiedHeader; a non-2xx reply arrives as an error on the Single.
     */
    @GET("v3/user/{userId}")
    fun getProfile(
        @Path("userId") userId: Long,
        @Header("If-Modified-Since") cacheUpdated: IfModifiedHeader
    ): Single<UserProfileDto>

    @GET("v3/user/{userId}/friends")
    fun getUserNetwork(@Path("userId") userId: Long): Single<List<UserProfileDto>>

    @GET("v3/user/{userId}/friends/blocked")
    fun getUserNetworkBlocked(@Path("userId") userId: Long): Single<List<UserProfileDto>>

    /**
     * Pending friends come back as one UserPendingNetworksDto rather than as a list.
     */
    @GET("v3/user/{userId}/friends/pending")
    fun getUserNetworkPending(@Path("userId") userId: Long): Single<UserPendingNetworksDto>

    @POST("v2/user/invite")
    fun inviteFriends(@Body wrapper: InviteFriendsRequest): Single<Response<Void>>

    @GET("v3/user/{userId}/permissions")
    fun getUserPermissions(@Path("userId") userId: Long): Single<UserPermissionsResponse>

    @GET("v3/user/{userId}/providers/admin")
    fun getUserProviderAdmin(@Path("userId") userId: Long): Single<List<ProviderProfileDto>>

    @GET("v3/user/{userId}/providers/instructor")
    fun getUserInstructorProviders(@Path("userId") userId: Long): Single<List<ProviderProfileDto>>

    /**
     * Suspend twin of getUserCustomerRecords, returning the Response instead of emitting errors.
     */
    @GET("v3/user/{id}/customer-records")
    suspend fun getUserCustomerRecordsSuspend(@Path("id") id: Long): Response<List<CustomerRecordDto>>

    @PUT("v3/user/{id}/customer-records/{providerId}/participation-waiver/{waiverId}")
    fun updateUserCustomerRecordParticipationWaiverAgreement(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Path("waiverId") waiverId: Long
    ): Single<CustomerRecordDto>

    @PUT("v3/user/{id}/customer-records/{providerId}/participation-waiver/{waiverId}")
    suspend fun updateUserCustomerRecordParticipationWaiverAgreementSuspend(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Path("waiverId") waiverId: Long
    ): Response<CustomerRecordDto>

    @GET("v3/user/{id}/customer-records")
    fun getUserCustomerRecords(@Path("id") id: Long): Single<List<CustomerRecordDto>>

    /**
     * This POSTs to the provider's customer record with the changes in the body, and the suspend
     * variant below shares the URL.
     */
    @POST("v3/user/{id}/customer-records/{providerId}")
    fun updateUserCustomerRecord(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Body customerRecordUpdate: UpdateCustomerRecordRequest
    ): Single<CustomerRecordDto>

    @POST("v3/user/{id}/customer-records/{providerId}")
    suspend fun updateUserCustomerRecordSuspend(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Body customerRecordUpdate: UpdateCustomerRecordRequest
    ): Response<CustomerRecordDto>

    /**
     * Block and unblock are a PUT and a DELETE on one URL, as are addToNetwork and
     * removeFromNetwork on the friend URL.
     */
    @PUT("v3/user/{id}/friends/blocked/{userId}")
    fun blockUser(@Path("id") id: Long, @Path("userId") userId: Long): Single<Response<Void>>

    @DELETE("v3/user/{id}/friends/blocked/{userId}")
    fun unBlockUser(@Path("id") id: Long, @Path("userId") userId: Long): Single<Response<Void>>

    @PUT("v3/user/{id}/friends/{userId}")
    fun addToNetwork(
        @Path("id") id: Long,
        @Path("userId") userId: Long
    ): Single<Response<Void>>

    @DELETE("v3/user/{id}/friends/{userId}")
    fun removeFromNetwork(
        @Path("id") id: Long,
        @Path("userId") userId: Long
    ): Single<Response<Void>>

    /**
     * This is the same endpoint as ProviderApi.reportProvider, with a user report as the body.
     */
    @POST("v1/report/breach")
    fun reportUser(@Body userReportRequest: UserReportRequest): Single<Response<Void>>

    /**
     * encoded = true makes Retrofit insert the password as given, without URL-encoding, so the
     * caller must pass it already encoded; a raw & in the value would otherwise split the query.
     */
    @DELETE("v3/user/{userId}")
    fun cancelAccount(
        @Path("userId") userId: Long,
        @Query(value = "password", encoded = true) password: String,
        @Query("confirm") confirm: Boolean
    ): Single<Response<Void>>

    @GET("v3/user/{userId}/notifications/email")
    fun getEmailNotificationSettings(
        @Path("userId") userId: Long
    ): Single<EmailNotificationsSettingsDto>

    @POST("v3/user/{id}/notifications/email")
    fun updateEmailNotificationSettings(
        @Path("id") id: Long,
        @Body emailNotificationsSettingsDto: EmailNotificationsSettingsDto
    ): Single<EmailNotificationsSettingsDto>

    /**
     * Push settings reuse EmailNotificationsSettingsDto, and the token is a path segment, so
     * Retrofit URL-encodes it.
     */
    @GET("v3/user/{userId}/notifications/push/gcm/{token}")
    fun getPushNotificationSettings(
        @Path("userId") userId: Long,
        @Path("token") token: String
    ): Single<EmailNotificationsSettingsDto>

    @POST("v3/user/{id}/notifications/push/gcm/{token}")
    fun updatePushNotificationSettings(
        @Path("id") id: Long,
        @Path("token") token: String,
        @Body emailNotificationsSettingsDto: EmailNotificationsSettingsDto
    ): Single<EmailNotificationsSettingsDto>

    /**
     * createNewUserPictureId and createUserPictureId below PUT to the same URL; the first reports
     * errors through the Single, and the suspend one returns the Response.
     */
    @PUT("v3/user/{userId}/picture")
    fun createNewUserPictureId(@Path("userId") userId: Long): Single<ImageIdDto>

    @PUT("v3/user/{userId}/picture")
    suspend fun createUserPictureId(@Path("userId") userId: Long): Response<ImageIdDto>

    /**
     * The pictureId is a String path segment, and the reply is parsed as a UserProfileDto.
     */
    @DELETE("v3/user/{userId}/picture/{pictureId}")
    fun deleteUserPicture(@Path("userId") userId: Long, @Path("pictureId") pictureId: String): Single<UserProfileDto>

    /**
     * This returns the same DTO as ProviderApi's participation-consent requirements, but reads it
     * under the user's providers path.
     */
    @GET("v3/user/{userId}/providers/participation-consent/{providerId}")
    suspend fun getParticipationConsentRequirementsSuspend(@Path("userId") userId: Long, @Path("providerId") providerId: Long): Response<ParticipationConsentDto>
}
