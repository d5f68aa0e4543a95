/*
 * Gathers the app's remote calls behind one type. ApiHelper inherits the endpoint interfaces
 * listed as its supertypes and adds its own methods for auth, feed, rewards, notifications,
 * search, sharing and profile updates. Callers depend on ApiHelper alone, so an implementation
 * must supply every inherited endpoint as well as the methods declared here. Most methods return
 * an RxJava Single or Completable, while the suspend methods return a Retrofit Response whose
 * status the caller must check. Several declarations repeat signatures from AuthApi and CoursesApi
 * under other names.
 */
package com.talbebex.android.data.api

import com.talbebex.android.data.api.api.CoursesApi
import com.talbebex.android.data.api.api.EventsApi
import com.talbebex.android.data.api.api.FeatureFlagsApi
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.api.ImageApi
import com.talbebex.android.data.api.api.MessagesApi
import com.talbebex.android.data.api.api.OnDemandObjectsApi
import com.talbebex.android.data.api.api.PackagesApi
import com.talbebex.android.data.api.api.PaymentApi
import com.talbebex.android.data.api.api.ProviderApi
import com.talbebex.android.data.api.api.SponsoredPromotionsApi
import com.talbebex.android.data.api.api.UserProfileApi
import com.talbebex.android.data.api.dto.AccessTokenDto
import com.talbebex.android.data.api.dto.CountryDto
import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.data.api.dto.CourseBookingResponseV3Dto
import com.talbebex.android.data.api.dto.CourseStatusDto
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventBookingSuccessDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.InterestDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.RewardsResponseWrapper
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDtoV2
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.dto.v2.FeedResponseWrapper
import com.talbebex.android.data.api.dto.v2.NotificationDtoResponse
import com.talbebex.android.data.api.dto.v2.V2UserProfileDtoResponse
import com.talbebex.android.data.api.request.LoginRequest
import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.data.api.request.SearchContactRequest
import com.talbebex.android.data.api.request.SearchEventsRequest
import com.talbebex.android.data.api.request.SearchProviderRequest
import com.talbebex.android.data.api.request.SearchUserRequest
import com.talbebex.android.data.api.request.ShareFeedPostRequest
import com.talbebex.android.data.api.request.SignUpRequest
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.domain.models.user.UserProfileModel
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * AuthApi is not among the supertypes; its four calls are redeclared below with the same
 * parameters and return types, so an ApiHelper cannot be passed where an AuthApi is expected.
 */
interface ApiHelper :
    UserProfileApi,
    ProviderApi,
    EventsApi,
    CoursesApi,
    PackagesApi,
    PaymentApi,
    FeatureFlagsApi,
    MessagesApi,
    OnDemandObjectsApi,
    SponsoredPromotionsApi,
    ImageApi {

    fun addComment(feedId: Long, text: String): Single<FeedResponseWrapper>

    fun authenticate(body: LoginRequest): Single<AccessTokenDto>

    /**
     * Takes the same parameters and returns the same type as CoursesApi.bookCourseV3; an error
     * status arrives inside the Response and is not thrown.
     */
    suspend fun bookCourseSuspend(
        providerId: Long,
        courseId: Long,
        request: MakeCourseBookingRequestV3
    ): Response<CourseBookingResponseV3Dto>

    fun claimReward(rewardId: Long): Single<RewardsResponseWrapper>

    fun deleteComment(feedId: Long, commentId: Long): Single<FeedResponseWrapper>

    fun findContact(oneUserEmailAddresses: SearchContactRequest): Single<V2UserProfileDtoResponse>

    fun getActivePartnerRewards(): Single<RewardsResponseWrapper>

    fun getAlternativeEvents(eventId: Long): Single<List<EventDto>>

    fun getClaimedRewards(): Single<RewardsResponseWrapper>

    fun getCountries(): Single<List<CountryDto>>

    /**
     * Unlike CoursesApi.getProviderCourseAvailablePaymentMethodsV2, no parameter here has a
     * default, and restrictSubProfile has no matching query parameter on that endpoint.
     */
    fun getCourseAvailablePaymentMethods(
        providerId: Long,
        courseId: Long,
        placesToBook: Int,
        includesSubProfiles: Boolean,
        restrictSubProfile: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2>

    /**
     * Parameters and result match CoursesApi.getCourseStatusV2Suspend.
     */
    suspend fun getCourseStatusSuspend(providerId: Long, courseId: Long): Response<CourseStatusDto>

    /**
     * The nullable timestamp here and in the methods below has no default, so callers must pass
     * null explicitly when they have no value.
     */
    fun getEarnAndUsedRewardsPoints(since: Long?): Single<RewardsResponseWrapper>

    /**
     * The IfModifiedHeader argument is required; no overload takes the id alone.
     */
    fun getEvent(eventId: Long, ifModifiedHeader: IfModifiedHeader): Single<EventDto>

    fun getEventAttendees(eventId: Long): Single<List<EventBookingDto>>

    fun getEventPaymentMethods(
        eventId: Long,
        placesToBook: Int,
        includesSubProfiles: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2>

    fun getInterests(timestamp: Long?): Single<List<InterestDto>>

    fun getNotifications(timestamp: Long?): Single<NotificationDtoResponse>

    fun loadFeed(timestamp: Long?, startId: Long?): Single<FeedResponseWrapper>

    fun logout(): Completable

    /**
     * The body stays an unparsed ResponseBody inside a Response, so reading the status and the
     * content is left to the caller.
     */
    fun makeEventBooking(eventId: Long, request: MakeEventBookingRequest): Single<Response<ResponseBody>>

    /**
     * Suspend counterpart of makeEventBooking, with its own request type and a typed success body.
     */
    suspend fun makeEventBookingV2(eventId: Long, request: MakeEventBookingRequestV2): Response<EventBookingSuccessDto>

    fun markAsRead(notificationId: Long): Single<NotificationDtoResponse>

    /**
     * Response<Void> carries only the status and headers, with no body to decode.
     */
    fun postShareFeed(providerId: Long?, request: ShareFeedPostRequest): Single<Response<Void>>

    fun register(signUpRequest: SignUpRequest): Single<AccessTokenDto>

    suspend fun requestSubProfilesSubProfiles(
        userId: Long,
        parentStatus: UserProfileModel.ParentStatus
    ): Response<List<UserProfileDto>>

    suspend fun requestUserCourseBookingsSuspend(userId: Long): Response<List<CourseBookingDto>>

    /**
     * The default originApp matches AuthApi.resetPassword. Kotlin forbids an override from
     * redeclaring a default, so implementations keep this one.
     */
    fun resetPassword(username: String, originApp: String = "consumer"): Single<Response<Void>>

    fun searchEvents(request: SearchEventsRequest): Single<List<EventDto>>

    fun searchProviders(request: SearchProviderRequest): Single<List<ProviderProfileDto>>

    fun searchUsers(request: SearchUserRequest): Single<List<UserProfileDto>>

    /**
     * Recipients come as lists of ids grouped under string keys; eventId may be null.
     */
    fun shareEvent(eventId: Long?, usersId: Map<String, List<Long>>): Single<Response<Void>>

    fun shareProvider(providerId: Long?, usersId: Map<String, List<Long>>): Single<Response<Void>>

    fun updateComment(feedId: Long, commentId: Long, text: String): Single<FeedResponseWrapper>

    /**
     * Takes the domain-layer UpdateUserProfileModel directly, unlike the request DTOs used
     * elsewhere in this interface.
     */
    fun updateUserProfile(userId: Long, updateUserProfileModel: UpdateUserProfileModel): Single<UserProfileDto>

}
