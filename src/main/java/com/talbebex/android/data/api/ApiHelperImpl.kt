/*
 * Gathers the app's HTTP service interfaces behind one ApiHelper, covering auth, feed, events,
 * courses, packages, payments, messages, profiles, providers and more. Each method passes its
 * arguments to exactly one injected API object and returns that object's Single, Completable,
 * Response or String unchanged. The class keeps no state apart from the injected references.
 * Eleven of the interfaces are also delegated with Kotlin's `by`, so any of their members not
 * overridden here still reach the same object. A few methods near the end adapt their input first:
 * they pick a versioned endpoint, combine two flags, build an UpdateUserRequest from a domain
 * model, or turn an enum into its string.
 */
package com.talbebex.android.data.api

import com.talbebex.android.data.api.api.AuthApi
import com.talbebex.android.data.api.api.CoursesApi
import com.talbebex.android.data.api.api.EventsApi
import com.talbebex.android.data.api.api.FeatureFlagsApi
import com.talbebex.android.data.api.api.FeedApi
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.api.ImageApi
import com.talbebex.android.data.api.api.InfoApi
import com.talbebex.android.data.api.api.InterestsApi
import com.talbebex.android.data.api.api.MessagesApi
import com.talbebex.android.data.api.api.NotificationApi
import com.talbebex.android.data.api.api.OnDemandObjectsApi
import com.talbebex.android.data.api.api.PackagesApi
import com.talbebex.android.data.api.api.PaymentApi
import com.talbebex.android.data.api.api.ProviderApi
import com.talbebex.android.data.api.api.RewardsApi
import com.talbebex.android.data.api.api.SearchApi
import com.talbebex.android.data.api.api.ShareApi
import com.talbebex.android.data.api.api.SponsoredPromotionsApi
import com.talbebex.android.data.api.api.UserProfileApi
import com.talbebex.android.data.api.dto.AccessTokenDto
import com.talbebex.android.data.api.dto.CancellationPolicyResponse
import com.talbebex.android.data.api.dto.CardDto
import com.talbebex.android.data.api.dto.CountryDto
import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.data.api.dto.CourseBookingResponseDto
import com.talbebex.android.data.api.dto.CourseBookingResponseV3Dto
import com.talbebex.android.data.api.dto.CourseDto
import com.talbebex.android.data.api.dto.CourseStatusDto
import com.talbebex.android.data.api.dto.CustomerRecordDto
import com.talbebex.android.data.api.dto.DiscountCodeValidDto
import com.talbebex.android.data.api.dto.EmailNotificationsSettingsDto
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventBookingSuccessDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.EventItemStatusDto
import com.talbebex.android.data.api.dto.ExternalUserDto
import com.talbebex.android.data.api.dto.FeatureFlagStateDto
import com.talbebex.android.data.api.dto.ImageIdDto
import com.talbebex.android.data.api.dto.InterestDto
import com.talbebex.android.data.api.dto.InviteFriendsRequest
import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseResponseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseStatusDto
import com.talbebex.android.data.api.dto.OnDemandObjectStatusDto
import com.talbebex.android.data.api.dto.PackageBandItemDto
import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.data.api.dto.PackageMembershipDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseStatusDto
import com.talbebex.android.data.api.dto.PackagePassDto
import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.data.api.dto.ProviderExternalLinkDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.RewardsResponseWrapper
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.dto.StripeSetupIntentDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDtoV2
import com.talbebex.android.data.api.dto.UserPendingNetworksDto
import com.talbebex.android.data.api.dto.UserPermissionsResponse
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.dto.UserProfilePrivacyItemDto
import com.talbebex.android.data.api.dto.v2.DirectMessageDtoResponseWrapper
import com.talbebex.android.data.api.dto.v2.FeedResponseWrapper
import com.talbebex.android.data.api.dto.v2.NotificationDtoResponse
import com.talbebex.android.data.api.dto.v2.V2UserProfileDtoResponse
import com.talbebex.android.data.api.request.ChangePasswordRequest
import com.talbebex.android.data.api.request.CreateCardRequest
import com.talbebex.android.data.api.request.CreateEventRequest
import com.talbebex.android.data.api.request.CreatePaymentCardRequest
import com.talbebex.android.data.api.request.CreateProviderCustomerRequest
import com.talbebex.android.data.api.request.CreateProviderExternalUserRequest
import com.talbebex.android.data.api.request.CreateSubProfileRequest
import com.talbebex.android.data.api.request.EnablePackageAutoRenewRequest
import com.talbebex.android.data.api.request.LoginRequest
import com.talbebex.android.data.api.request.MakeCourseBookingRequest
import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3
import com.talbebex.android.data.api.request.MakeEventBookingRequest
import com.talbebex.android.data.api.request.MakeEventBookingRequestV2
import com.talbebex.android.data.api.request.MakeOnDemandObjectPurchaseRequest
import com.talbebex.android.data.api.request.MakePackagePurchaseRequest
import com.talbebex.android.data.api.request.MessageAttendeesBody
import com.talbebex.android.data.api.request.MessageRequestWrapper
import com.talbebex.android.data.api.request.PayArrearsForPackagePurchaseRequest
import com.talbebex.android.data.api.request.ProviderReportRequest
import com.talbebex.android.data.api.request.SearchContactRequest
import com.talbebex.android.data.api.request.SearchEventsRequest
import com.talbebex.android.data.api.request.SearchProviderRequest
import com.talbebex.android.data.api.request.SearchUserRequest
import com.talbebex.android.data.api.request.ShareFeedPostRequest
import com.talbebex.android.data.api.request.SignUpRequest
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.data.api.request.StripeSetupIntentRequest
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.data.api.request.UpdateEventBookingRequest
import com.talbebex.android.data.api.request.UpdateSubProfileRequest
import com.talbebex.android.data.api.request.UpdateUserRequest
import com.talbebex.android.data.api.request.UserReportRequest
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.invite_gym.InviteProviderForm

import io.reactivex.Completable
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

/**
 * Receives nineteen API objects, one per area, and exposes each as a public property. The `by`
 * clauses forward every member of the eleven listed interfaces that is not overridden below to the
 * matching property. A new method added to, for example, EventsApi therefore becomes callable here
 * without editing this class. authApi, feedApi, infoApi, interestsApi, notificationApi,
 * rewardsApi, searchApi and shareApi are not delegated, so within this class they are reached only
 * through the explicit overrides.
 */
class ApiHelperImpl(
    val authApi: AuthApi,
    val eventsApi: EventsApi,
    val feedApi: FeedApi,
    val providerApi: ProviderApi,
    val imageApi: ImageApi,
    val infoApi: InfoApi,
    val interestsApi: InterestsApi,
    val messagesApi: MessagesApi,
    val notificationApi: NotificationApi,
    val packagesApi: PackagesApi,
    val paymentApi: PaymentApi,
    val rewardsApi: RewardsApi,
    val searchApi: SearchApi,
    val shareApi: ShareApi,
    val userProfileApi: UserProfileApi,
    val coursesApi: CoursesApi,
    val featureFlagsApi: FeatureFlagsApi,
    val onDemandObjectsApi: OnDemandObjectsApi,
    val sponsoredPromotionsApi: SponsoredPromotionsApi
) : ApiHelper, UserProfileApi by userProfileApi, ProviderApi by providerApi, EventsApi by eventsApi,
    CoursesApi by coursesApi, PackagesApi by packagesApi, PaymentApi by paymentApi,
    FeatureFlagsApi by featureFlagsApi, MessagesApi by messagesApi,
    OnDemandObjectsApi by onDemandObjectsApi, SponsoredPromotionsApi by sponsoredPromotionsApi,
    ImageApi by imageApi {

    /**
     * Sign-in and sign-up both yield an AccessTokenDto from authApi. Nothing is kept here, so the
     * token reaches the rest of the app only through whoever subscribes to the Single.
     */
    override fun authenticate(body: LoginRequest): Single<AccessTokenDto> =
        authApi.authenticate(body)

    override fun register(signUpRequest: SignUpRequest): Single<AccessTokenDto> =
        authApi.register(signUpRequest)

    /**
     * The result is a bare Response<Void>, so success or failure can only be read from the status
     * code because there is no body to parse. originApp is forwarded untouched.
     */
    override fun resetPassword(username: String, originApp: String): Single<Response<Void>> =
        authApi.resetPassword(username, originApp)

    /**
     * The Completable carries no value, only completion or an error, so a logout caller gets no
     * confirmation payload.
     */
    override fun logout(): Completable = authApi.logout()

    /**
     * timestamp and startId are nullable and forwarded as they are. The three comment operations
     * below also answer with a FeedResponseWrapper, the same type loadFeed yields, so a single
     * handler can consume all four.
     */
    override fun loadFeed(timestamp: Long?, startId: Long?): Single<FeedResponseWrapper> =
        feedApi.loadFeed(timestamp, startId)

    override fun addComment(feedId: Long, text: String): Single<FeedResponseWrapper> =
        feedApi.addComment(feedId, text)

    /**
     * The comment to change is identified by the pair of feedId and commentId, and deleteComment
     * addresses it by the same pair. The new text replaces the old one as a whole string.
     */
    override fun updateComment(
        feedId: Long,
        commentId: Long,
        text: String
    ): Single<FeedResponseWrapper> =
        feedApi.updateComment(feedId, commentId, text)

    override fun deleteComment(feedId: Long, commentId: Long): Single<FeedResponseWrapper> =
        feedApi.deleteComment(feedId, commentId)

    override fun getCountries(): Single<List<CountryDto>> = infoApi.getCountries()

    /**
     * getInterests, getNotifications and loadFeed each accept an optional Long timestamp and pass
     * it on unchanged. Whether null means "everything" is decided by the delegate, not here.
     */
    override fun getInterests(timestamp: Long?): Single<List<InterestDto>> =
        interestsApi.getInterests(timestamp)

    override fun getNotifications(timestamp: Long?): Single<NotificationDtoResponse> =
        notificationApi.getNotifications(timestamp)

    /**
     * Marking one notification as read returns a full NotificationDtoResponse, the same type as
     * the list call above, rather than an empty acknowledgement.
     */
    override fun markAsRead(notificationId: Long): Single<NotificationDtoResponse> =
        notificationApi.markAsRead(notificationId)

    /**
     * All four rewards calls produce the same RewardsResponseWrapper type: earned and used points
     * since an optional time, active partner rewards, claimed rewards, and the reply to claiming
     * one reward by id.
     */
    override fun getEarnAndUsedRewardsPoints(since: Long?): Single<RewardsResponseWrapper> =
        rewardsApi.getEarnAndUsedRewardsPoints(since)

    override fun getActivePartnerRewards(): Single<RewardsResponseWrapper> =
        rewardsApi.getActivePartnerRewards()

    override fun getClaimedRewards(): Single<RewardsResponseWrapper> =
        rewardsApi.getClaimedRewards()

    override fun claimReward(rewardId: Long): Single<RewardsResponseWrapper> =
        rewardsApi.claimReward(rewardId)

    /**
     * Each search takes a request object and returns a plain list. findContact is the exception:
     * it answers with a V2UserProfileDtoResponse wrapper.
     */
    override fun searchEvents(request: SearchEventsRequest): Single<List<EventDto>> =
        searchApi.searchEvents(request)

    override fun searchProviders(request: SearchProviderRequest): Single<List<ProviderProfileDto>> =
        searchApi.searchProviders(request)

    override fun searchUsers(request: SearchUserRequest): Single<List<UserProfileDto>> =
        searchApi.searchUsers(request)

    override fun findContact(oneUserEmailAddresses: SearchContactRequest): Single<V2UserProfileDtoResponse> =
        searchApi.findContact(oneUserEmailAddresses)

    /**
     * usersId maps a string key to lists of user ids and is forwarded exactly as given.
     * providerId, and eventId in shareEvent, are nullable here and passed on as is.
     */
    override fun shareProvider(
        providerId: Long?,
        usersId: Map<String, List<Long>>
    ): Single<Response<Void>> =
        shareApi.shareProvider(providerId, usersId)

    override fun shareEvent(
        eventId: Long?,
        usersId: Map<String, List<Long>>
    ): Single<Response<Void>> =
        shareApi.shareEvent(eventId, usersId)

    /**
     * Shares into the feed on behalf of a provider. The body carries the post, and success is read
     * from the status code of the empty response.
     */
    override fun postShareFeed(
        providerId: Long?,
        request: ShareFeedPostRequest
    ): Single<Response<Void>> =
        shareApi.postShareFeed(providerId, request)

    /**
     * Declared as PUT on v3/user/{id}/friends/{userId}. The first argument fills {id}, the owner
     * of the friend list, and the second fills {userId}, so swapping them addresses the other
     * user's list. removeFromNetwork sends DELETE to the same path.
     */
    @PUT("v3/user/{id}/friends/{userId}")
    override fun addToNetwork(
        @Path("id") id: Long,
        @Path("userId") userId: Long,
    ): Single<Response<Void>> = userProfileApi.addToNetwork(id, userId)

    /**
     * This Rx form returns an empty Response. joinWaitListSuspend posts to the same path with the
     * version-2 Accept header and gets an EventBookingDto back instead.
     */
    @POST("v3/event/{id}/book/waitlist")
    override fun addToWaitList(
        @Path("id") id: Long
    ): Single<Response<Void>> = eventsApi.addToWaitList(id)

    /**
     * Declared as PUT on friends/blocked/{userId}. unBlockUser sends DELETE to the identical path,
     * so the two act as a pair on one resource.
     */
    @PUT("v3/user/{id}/friends/blocked/{userId}")
    override fun blockUser(
        @Path("id") id: Long,
        @Path("userId") userId: Long
    ): Single<Response<Void>> = userProfileApi.blockUser(id, userId)

    /**
     * Has the same verb and URL as bookCourseV3. Only the Accept version (2 here, 3 there) and the
     * request and response types differ, so the header is all that tells the two requests apart.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @POST("v3/provider/{providerId}/courses/{courseId}/book")
    override fun bookCourse(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Body request: MakeCourseBookingRequest
    ): Single<CourseBookingResponseDto> =
        coursesApi.bookCourse(providerId, courseId, request)

    /**
     * Because it is suspend and returns Response, an HTTP error arrives as a value whose
     * isSuccessful is false instead of being thrown. bookCourseSuspend further down reaches this
     * same delegate method.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=3")
    @POST("v3/provider/{providerId}/courses/{courseId}/book")
    override suspend fun bookCourseV3(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Body request: MakeCourseBookingRequestV3
    ): Response<CourseBookingResponseV3Dto> =
        coursesApi.bookCourseV3(providerId, courseId, request)

    /**
     * Overloaded with the suspend bookEvent that follows. Kotlin chooses by argument type,
     * MakeEventBookingRequest here and MakeEventBookingRequestV2 there. Passing the wrong request
     * class silently selects the other contract and return type.
     */
    @POST("v3/event/{id}/book")
    override fun bookEvent(
        @Path("id") id: Long,
        @Body makeBookingRequest: MakeEventBookingRequest
    ): Single<Response<ResponseBody>> = eventsApi.bookEvent(id, makeBookingRequest)

    /**
     * Shares verb and path with the Rx overload above. The V2 request type, together with the
     * version-2 Accept header, selects the typed EventBookingSuccessDto reply, and the suspend
     * modifier restricts callers to coroutines.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @POST("v3/event/{id}/book")
    override suspend fun bookEvent(
        @Path("id") id: Long,
        @Body makeBookingRequest: MakeEventBookingRequestV2
    ): Response<EventBookingSuccessDto> = eventsApi.bookEvent(id, makeBookingRequest)

    /**
     * encoded = true declares the password value as already URL-encoded, so it is inserted without
     * further escaping. Raw text containing characters such as '&', '+' or '#' would change how
     * the query string is read, so callers must encode it first. confirm goes out as true or
     * false.
     */
    @DELETE("v3/user/{userId}")
    override fun cancelAccount(
        @Path("userId") userId: Long,
        @Query(
            value = "password",
            encoded = true
        ) password: String,
        @Query("confirm") confirm: Boolean
    ): Single<Response<Void>> = userProfileApi.cancelAccount(userId, password, confirm)

    /**
     * Both flags are required booleans sent as query values. The reply is a list of events rather
     * than a single one.
     */
    @PUT("v3/event/{eventId}/cancel")
    override fun cancelEvent(
        @Path("eventId") eventId: Long,
        @Query("cancelFutureOccurrences") cancelFutureOccurrences: Boolean,
        @Query("processAutoRefund") processAutoRefund: Boolean
    ): Single<List<EventDto>> = eventsApi.cancelEvent(eventId, cancelFutureOccurrences, processAutoRefund)

    /**
     * The Rx form takes no user and no version header and returns a raw ResponseBody. The suspend
     * variant below adds the forUserId query and the version-2 header and parses an
     * EventBookingDto.
     */
    @DELETE("v3/event/{id}/book")
    override fun cancelEventBooking(@Path("id") id: Long): Single<Response<ResponseBody>> =
        eventsApi.cancelEventBooking(id)

    @DELETE("v3/event/{id}/book")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun cancelEventBookingSuspend(
        @Path("id") id: Long,
        @Query("forUserId") userId: Long
    ): Response<EventBookingDto> = eventsApi.cancelEventBookingSuspend(id, userId)

    /**
     * This is the DELETE counterpart of reserveEventBooking's PUT on the same reservation path.
     * The suspend twin below differs only by the version-2 header and by being a coroutine call.
     */
    @DELETE("v3/event/{id}/reservation")
    override fun cancelReserveEventBooking(@Path("id") id: Long): Single<Response<Void>> =
        eventsApi.cancelReserveEventBooking(id)

    @DELETE("v3/event/{id}/reservation")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun cancelReserveEventBookingSuspend(@Path("id") id: Long): Response<Void> =
        eventsApi.cancelReserveEventBookingSuspend(id)

    /**
     * Releases a course reservation made with reserveCourseBooking on the same path. As with
     * events, the suspend form only adds the version-2 header.
     */
    @DELETE("v3/provider/{providerId}/courses/{courseId}/reservation")
    override fun cancelReservedCourseBooking(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<Response<Void>> =
        coursesApi.cancelReservedCourseBooking(providerId, courseId)

    @DELETE("v3/provider/{providerId}/courses/{courseId}/reservation")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun cancelReservedCourseBookingSuspend(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Response<Void> =
        coursesApi.cancelReservedCourseBookingSuspend(providerId, courseId)

    /**
     * Declared on the auth password path although it goes through userProfileApi. The body carries
     * every input, and the outcome is read from the status code alone.
     */
    @POST("v3/auth/password")
    override fun changePassword(
        @Body body: ChangePasswordRequest
    ): Single<Response<Void>> = userProfileApi.changePassword(body)

    /**
     * checkInEvent and checkInEventSuspend declare the same PUT with no version header. They
     * differ only in returning a Single versus a Response carrying the EventItemStatusDto.
     */
    @PUT("v3/event/{id}/check-in")
    override fun checkInEvent(@Path("id") id: Long): Single<EventItemStatusDto> =
        eventsApi.checkInEvent(id)

    @PUT("v3/event/{id}/check-in")
    override suspend fun checkInEventSuspend(@Path("id") id: Long): Response<EventItemStatusDto> =
        eventsApi.checkInEventSuspend(id)

    /**
     * Returns a list of events rather than one. updateEvent POSTs the same CreateEventRequest type
     * to v3/event/{eventId} and also returns a list.
     */
    @POST("v3/provider/{providerId}/events")
    override fun createEvent(
        @Path("providerId") providerId: Long,
        @Body createEventRequest: CreateEventRequest
    ): Single<List<EventDto>> = eventsApi.createEvent(providerId, createEventRequest)

    /**
     * Creates an external user under the provider in {id}. getProviderExternalUser reads the list
     * back from the same v3/provider/{id}/external path with GET.
     */
    @POST("v3/provider/{id}/external")
    override fun createNewExternalUser(
        @Path("id") id: Long,
        @Body createExternalGymUserRequest: CreateProviderExternalUserRequest
    ): Single<ExternalUserDto> = providerApi.createNewExternalUser(id, createExternalGymUserRequest)

    /**
     * A PUT on the user's picture path yields an ImageIdDto, and createUserPictureId below is the
     * suspend form of that call. The ImageIdDto matches the pictureId parameter of the
     * three-argument uploadPicture.
     */
    @PUT("v3/user/{userId}/picture")
    override fun createNewUserPictureId(@Path("userId") userId: Long): Single<ImageIdDto> =
        userProfileApi.createNewUserPictureId(userId)

    /**
     * Two card stores exist side by side. This method, getPaymentMethodCards and
     * deletePaymentMethodCard use payments/payment-methods, while postPayment, getPayments and
     * deletePayment use payments/cards. All of them deal in CardDto, so callers must keep each
     * trio together.
     */
    @POST("v3/user/{userId}/payments/payment-methods/cards")
    override fun createPaymentMethodCard(
        @Path("userId") userId: Long,
        @Body cardToken: CreatePaymentCardRequest
    ): Single<CardDto> = paymentApi.createPaymentMethodCard(userId, cardToken)

    /**
     * Creates a customer record under a provider and returns the resulting CustomerRecordDto.
     * sendInviteToClaimProviderCustomerSuspend later addresses that record by its customerId.
     */
    @POST("v3/provider/{providerId}/customers")
    override suspend fun createProviderCustomerSuspend(
        @Path("providerId") providerId: Long,
        @Body createProviderCustomerRequest: CreateProviderCustomerRequest
    ): Response<CustomerRecordDto> =
        providerApi.createProviderCustomerSuspend(providerId, createProviderCustomerRequest)


    /**
     * Creates a sub-profile under userId and returns it as a UserProfileDto. updateSubProfile
     * POSTs to the same collection with the sub-profile's id appended.
     */
    @POST("v3/user/{userId}/sub-profiles")
    override suspend fun createSubProfile(
        @Path("userId") userId: Long,
        @Body subProfile: CreateSubProfileRequest
    ): Response<UserProfileDto> = userProfileApi.createSubProfile(userId, subProfile)

    @PUT("v3/user/{userId}/picture")
    override suspend fun createUserPictureId(@Path("userId") userId: Long): Response<ImageIdDto> =
        userProfileApi.createUserPictureId(userId)

    /**
     * Uses the payments/cards/{provider}/{cardId} route. deletePaymentMethodCard has the identical
     * signature but a different path, so swapping one for the other still compiles yet targets the
     * other card store.
     */
    @DELETE("v3/user/{userId}/payments/cards/{provider}/{cardId}")
    override fun deletePayment(
        @Path("userId") userId: Long,
        @Path("provider") provider: String,
        @Path("cardId") cardId: String
    ): Single<Response<Void>> = paymentApi.deletePayment(userId, provider, cardId)

    @DELETE("v3/user/{userId}/payments/payment-methods/{provider}/card/{cardId}")
    override fun deletePaymentMethodCard(
        @Path("userId") userId: Long,
        @Path("provider") provider: String,
        @Path("cardId") cardId: String
    ): Single<Response<Void>> = paymentApi.deletePaymentMethodCard(userId, provider, cardId)

    /**
     * Returns the updated UserProfileDto instead of an empty response, so the caller gets the
     * profile without the removed picture in one round trip.
     */
    @DELETE("v3/user/{userId}/picture/{pictureId}")
    override fun deleteUserPicture(
        @Path("userId") userId: Long,
        @Path("pictureId") pictureId: String
    ): Single<UserProfileDto> = userProfileApi.deleteUserPicture(userId, pictureId)

    /**
     * updateUserProfile also ends here. It copies a UpdateUserProfileModel into an
     * UpdateUserRequest, mapping email to emailAddress, interests to myInterests and newPhotoId to
     * defaultPicture. Any other UpdateUserRequest constructor parameters take their default
     * values.
     */
    @POST("v3/user/{userId}")
    override fun editProfile(
        @Path("userId") userId: Long,
        @Body request: UpdateUserRequest
    ): Single<UserProfileDto> = userProfileApi.editProfile(userId, request)

    /**
     * The Kotlin parameter loginUserId fills the {userId} segment. Binding follows the name given
     * in the annotation, not the parameter name.
     */
    @POST("v3/user/{userId}/packages/{purchaseId}")
    override fun enableAutoRenew(
        @Path("userId") loginUserId: Long,
        @Path("purchaseId") purchaseId: Long,
        @Body enablePackageAutoRenewRequest: EnablePackageAutoRenewRequest
    ): Single<PackagePurchaseDto> =
        packagesApi.enableAutoRenew(loginUserId, purchaseId, enablePackageAutoRenewRequest)

    /**
     * PUT follows and DELETE on the same path unfollows; see unFollowProvider. The Rx and suspend
     * forms differ only in how the empty result is delivered.
     */
    @PUT("v3/provider/{providerId}/follow")
    override fun followProvider(@Path("providerId") providerId: Long): Single<Response<Void>> =
        providerApi.followProvider(providerId)

    @PUT("v3/provider/{providerId}/follow")
    override suspend fun followProviderSuspend(@Path("providerId") providerId: Long): Response<Void> =
        providerApi.followProviderSuspend(providerId)

    /**
     * The Rx and suspend variants POST the same StripePaymentIntentRequest to intent/payment.
     * generateStripeSetupIntent uses intent/setup with a StripeSetupIntentRequest and returns a
     * StripeSetupIntentDto.
     */
    @POST("v3/user/{userId}/payments/payment-methods/stripe/intent/payment")
    override fun generateStripePaymentIntent(
        @Path("userId") userId: Long,
        @Body setupIntent: StripePaymentIntentRequest
    ): Single<StripePaymentIntentDto> = paymentApi.generateStripePaymentIntent(userId, setupIntent)

    @POST("v3/user/{userId}/payments/payment-methods/stripe/intent/payment")
    override suspend fun generateStripePaymentIntentSuspend(
        @Path("userId") userId: Long,
        @Body setupIntent: StripePaymentIntentRequest
    ): Response<StripePaymentIntentDto> =
        paymentApi.generateStripePaymentIntentSuspend(userId, setupIntent)

    @POST("v3/user/{userId}/payments/payment-methods/stripe/intent/setup")
    override fun generateStripeSetupIntent(
        @Path("userId") userId: Long,
        @Body setupIntent: StripeSetupIntentRequest
    ): Single<StripeSetupIntentDto> = paymentApi.generateStripeSetupIntent(userId, setupIntent)

    /**
     * since is a non-null Long here, so a value must always be supplied. Every message call in
     * this class uses the v2 path prefix.
     */
    @GET("v2/user/messages")
    override fun getAllUserMessages(@Query("since") since: Long): Single<DirectMessageDtoResponseWrapper> =
        messagesApi.getAllUserMessages(since)

    /**
     * The provider id fills {id} and the bundle id fills {bundleId}. getBundleEvents below uses
     * {providerId} for the same slot.
     */
    @GET("v3/provider/{id}/packages/bundles/{bundleId}")
    override fun getBundleDetails(
        @Path("id") providerId: Long,
        @Path("bundleId") bundleId: Long
    ): Single<PackageBundleDto> = packagesApi.getBundleDetails(providerId, bundleId)


    @GET("v3/provider/{providerId}/packages/bundles/{bundleId}/events")
    override fun getBundleEvents(
        @Path("providerId") providerId: Long,
        @Path("bundleId") bundleId: Long,
        @Query("fromTimestamp") fromTimestamp: Long?,
        @Query("toTimestamp") toTimestamp: Long?,
    ): Single<List<EventDto>> = eventsApi.getBundleEvents(providerId, bundleId, fromTimestamp, toTimestamp)

    /**
     * A v2 path with no arguments, reached through providerApi, that returns the cancellation
     * policy wrapper.
     */
    @GET("v2/talbebex/cancellation_policy")
    override fun getCancellationList(): Single<CancellationPolicyResponse> =
        providerApi.getCancellationList()

    /**
     * Uses the same path as getProviderCourseDetails. The version-2 Accept header is the only
     * difference, and both return CourseDto.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getCourseDetailsV2(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<CourseDto> =
        coursesApi.getCourseDetailsV2(providerId, courseId)

    /**
     * getCourseStatusSuspend further down forwards to this delegate method, so both names yield
     * the version-2 status.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/status")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun getCourseStatusV2Suspend(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Response<CourseStatusDto> =
        coursesApi.getCourseStatusV2Suspend(providerId, courseId)

    /**
     * getPushNotificationSettings returns the same EmailNotificationsSettingsDto type for a
     * token-keyed path, and both update methods POST that DTO back.
     */
    @GET("v3/user/{userId}/notifications/email")
    override fun getEmailNotificationSettings(@Path("userId") userId: Long): Single<EmailNotificationsSettingsDto> =
        userProfileApi.getEmailNotificationSettings(userId)

    /**
     * includeToday is sent explicitly here. getAlternativeEvents calls a one-argument delegate
     * overload instead, which leaves that choice to EventsApi.
     */
    @GET("v3/event/{id}/alternates")
    override fun getEventAlternatives(
        @Path("id") id: Long,
        @Query("includeToday") includeToday: Boolean
    ): Single<List<EventDto>> =
        eventsApi.getEventAlternatives(id, includeToday)

    /**
     * placesToBook is the number of places being asked about. The V2 variant adds
     * includesSubProfiles and the version-2 header and returns UserAvailablePaymentMethodsDtoV2.
     */
    @GET("v3/event/{id}/status/payment-methods")
    override fun getEventAvailablePaymentMethods(
        @Path("id") id: Long,
        @Query("placesToBook") placesToBook: Int
    ): Single<UserAvailablePaymentMethodsDto> =
        eventsApi.getEventAvailablePaymentMethods(id, placesToBook)

    /**
     * getEventPaymentMethods at the end of the class also reaches this delegate method and passes
     * includesSubProfiles through unchanged, unlike its course counterpart.
     */
    @GET("v3/event/{id}/status/payment-methods")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getEventAvailablePaymentMethodsV2(
        @Path("id") id: Long,
        @Query("placesToBook") placesToBook: Int,
        @Query("includesSubProfiles") includesSubProfiles: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2> =
        eventsApi.getEventAvailablePaymentMethodsV2(id, placesToBook, includesSubProfiles)

    /**
     * Lists the bookings on one event. getEventAttendees is a second name for this same delegate
     * call.
     */
    @GET("v3/event/{id}/bookings")
    override fun getEventBooking(@Path("id") id: Long): Single<List<EventBookingDto>> =
        eventsApi.getEventBooking(id)

    @GET("v3/user/{userId}/events/bookings")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun getEventBookings(
        @Path("userId") userId: Long,
        @Query("fromDate") from: String?,
        @Query("toDate") to: String?
    ): Response<List<EventBookingDto>> =
        eventsApi.getEventBookings(userId, from, to)

    @GET("v3/user/{userId}/events/bookings")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getEventBookingsRx(
        @Path("userId") userId: Long,
        @Query("fromDate") from: String?,
        @Query("toDate") to: String?
    ): Single<List<EventBookingDto>> =
        eventsApi.getEventBookingsRx(userId, from, to)


    /**
     * Events offer three package kinds under v3/event/{id}/package/: bundles, memberships and
     * passes. In each of the three, the Kotlin name eventId fills the {id} segment.
     */
    @GET("v3/event/{id}/package/bundles")
    override fun getEventBundles(@Path("id") eventId: Long): Single<List<PackageBundleDto>> =
        packagesApi.getEventBundles(eventId)

    /**
     * Sends an If-Modified-Since header built from the IfModifiedHeader argument, which makes this
     * a conditional GET. getEventDetailsV2 adds the version-2 Accept header, and getEvent forwards
     * to that V2 form.
     */
    @GET("v3/event/{id}")
    override fun getEventDetails(
        @Path("id") id: Long,
        @Header("If-Modified-Since") header: IfModifiedHeader
    ): Single<EventDto> = eventsApi.getEventDetails(id, header)

    @GET("v3/event/{id}")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getEventDetailsV2(
        @Path("id") id: Long,
        @Header("If-Modified-Since") header: IfModifiedHeader
    ): Single<EventDto> = eventsApi.getEventDetailsV2(id, header)

    @GET("v3/event/{id}/package/memberships")
    override fun getEventMemberships(@Path("id") eventId: Long): Single<List<PackageMembershipDto>> =
        packagesApi.getEventMemberships(eventId)

    @GET("v3/event/{id}/package/passes")
    override fun getEventPasses(@Path("id") eventId: Long): Single<List<PackagePassDto>> =
        packagesApi.getEventPasses(eventId)

    /**
     * This Rx form takes only the event id. The two suspend overloads below share a name and
     * differ by whether forUserId is sent.
     */
    @GET("v3/event/{id}/status")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getEventStatusV2(@Path("id") id: Long): Single<EventItemStatusDto> =
        eventsApi.getEventStatusV2(id)

    /**
     * Kotlin picks between the two overloads by argument count. getEventStatusV2Suspend(id,
     * userId) adds the forUserId query naming whose status is wanted, while
     * getEventStatusV2Suspend(id) sends none.
     */
    @GET("v3/event/{id}/status")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun getEventStatusV2Suspend(
        @Path("id") id: Long,
        @Query("forUserId") userId: Long
    ): Response<EventItemStatusDto> =
        eventsApi.getEventStatusV2Suspend(id, userId)

    @GET("v3/event/{id}/status")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun getEventStatusV2Suspend(@Path("id") id: Long): Response<EventItemStatusDto> =
        eventsApi.getEventStatusV2Suspend(id)

    /**
     * Takes no arguments and returns the state of every flag the server reports, as a list.
     */
    @GET("v3/info/feature-flags")
    override fun getFeatureFlagsState(): Single<List<FeatureFlagStateDto>> =
        featureFlagsApi.getFeatureFlagsState()

    /**
     * Membership details, purchase and purchase status share the prefix
     * v3/provider/{id}/packages/memberships/{membershipId}. They differ only in their trailing
     * segment and return type.
     */
    @GET("v3/provider/{id}/packages/memberships/{membershipId}")
    override fun getMembershipDetails(
        @Path("id") providerId: Long,
        @Path("membershipId") membershipId: Long
    ): Single<PackageMembershipDto> = packagesApi.getMembershipDetails(providerId, membershipId)

    /**
     * Unlike the bundle and pass event queries, the range here is given as nullable Strings named
     * from and to.
     */
    @GET("v3/provider/{providerId}/packages/memberships/{membershipId}/events")
    override fun getMembershipEvents(
        @Path("providerId") providerId: Long,
        @Path("membershipId") membershipId: Long,
        @Query("from") from: String?,
        @Query("to") to: String?
    ): Single<List<EventDto>> =
        eventsApi.getMembershipEvents(providerId, membershipId, from, to)

    @GET("v3/provider/{id}/packages/memberships/{membershipId}/purchase")
    override fun getMembershipPurchase(
        @Path("id") providerId: Long,
        @Path("membershipId") membershipId: Long
    ): Single<PackageMembershipPurchaseDto> =
        packagesApi.getMembershipPurchase(providerId, membershipId)

    @GET("v3/provider/{id}/packages/memberships/{membershipId}/purchase/status")
    override fun getMembershipPurchaseStatus(
        @Path("id") providerId: Long,
        @Path("membershipId") membershipId: Long
    ): Single<PackageMembershipPurchaseStatusDto> =
        packagesApi.getMembershipPurchaseStatus(providerId, membershipId)

    /**
     * Goes through providerApi even though the path sits under packages.
     */
    @GET("v3/provider/{providerId}/packages/bands")
    override fun getPackageBands(@Path("providerId") providerId: Long): Single<List<PackageBandItemDto>> =
        providerApi.getPackageBands(providerId)

    /**
     * Courses and on-demand objects for a membership share one path prefix. Courses come from
     * coursesApi and on-demand objects from onDemandObjectsApi.
     */
    @GET("v3/provider/{providerId}/packages/memberships/{packageId}/courses")
    override fun getPackageMembershipCourses(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long
    ): Single<List<CourseDto>> =
        coursesApi.getPackageMembershipCourses(providerId, packageId)

    @GET("v3/provider/{providerId}/packages/memberships/{packageId}/on-demand")
    override fun getPackageMembershipOnDemandObjects(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long
    ): Single<List<OnDemandObjectDto>> =
        onDemandObjectsApi.getPackageMembershipOnDemandObjects(providerId, packageId)

    /**
     * The argument order (providerId, packageId, packageType) differs from the path order
     * type/{packageType}/{packageId}. Binding is by name, so the URL comes out right, but callers
     * must still pass the id before the type string.
     */
    @GET("v3/provider/{providerId}/packages/type/{packageType}/{packageId}/on-demand")
    override fun getPackageOnDemandObjects(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Path("packageType") packageType: String,
    ): Single<List<OnDemandObjectDto>> =
        onDemandObjectsApi.getPackageOnDemandObjects(providerId, packageId, packageType)

    /**
     * Three methods fetch consent requirements. This Rx method and the one-argument suspend use
     * the provider route via providerApi. The two-argument suspend uses a user-scoped route via
     * userProfileApi.
     */
    @GET("v3/provider/{providerId}/participation-consent/requirements")
    override fun getParticipationConsentRequirements(@Path("providerId") providerId: Long): Single<ParticipationConsentDto> =
        providerApi.getParticipationConsentRequirements(providerId)


    /**
     * Overloaded by argument count with the suspend method that follows. Adding userId switches
     * both the route and the delegate object, not just a query parameter.
     */
    @GET("v3/user/{userId}/providers/participation-consent/{providerId}")
    override suspend fun getParticipationConsentRequirementsSuspend(
        @Path("userId") userId: Long,
        @Path("providerId") providerId: Long
    ): Response<ParticipationConsentDto> =
        userProfileApi.getParticipationConsentRequirementsSuspend(userId, providerId)

    @GET("v3/provider/{providerId}/participation-consent/requirements")
    override suspend fun getParticipationConsentRequirementsSuspend(@Path("providerId") providerId: Long): Response<ParticipationConsentDto> =
        providerApi.getParticipationConsentRequirementsSuspend(providerId)

    /**
     * Pass details use {id} for the provider, while getPassEvents below uses {providerId}. Its
     * nullable Long bounds are dropped from the URL when null.
     */
    @GET("v3/provider/{id}/packages/passes/{passId}")
    override fun getPassDetails(
        @Path("id") providerId: Long,
        @Path("passId") passId: Long
    ): Single<PackagePassDto> = packagesApi.getPassDetails(providerId, passId)

    @GET("v3/provider/{providerId}/packages/passes/{passId}/events")
    override fun getPassEvents(
        @Path("providerId") providerId: Long,
        @Path("passId") passId: Long,
        @Query("fromTimestamp") fromTimestamp: Long?,
        @Query("toTimestamp") toTimestamp: Long?
    ): Single<List<EventDto>> = eventsApi.getPassEvents(providerId, passId, fromTimestamp, toTimestamp)

    /**
     * Reads the payment-methods card store, the one createPaymentMethodCard writes to. getPayments
     * reads the older payments/cards store.
     */
    @GET("v3/user/{userId}/payments/payment-methods/cards")
    override fun getPaymentMethodCards(@Path("userId") userId: Long): Single<List<CardDto>> =
        paymentApi.getPaymentMethodCards(userId)

    @GET("v3/user/{userId}/payments/cards")
    override fun getPayments(@Path("userId") userId: Long): Single<List<CardDto>> =
        paymentApi.getPayments(userId)

    /**
     * Returns the privacy items as a list. updatePrivacySettings POSTs a list of the same type and
     * returns it.
     */
    @GET("v3/user/{userId}/privacy")
    override fun getPrivacySettings(@Path("userId") userId: Long): Single<List<UserProfilePrivacyItemDto>> =
        userProfileApi.getPrivacySettings(userId)

    /**
     * The If-Modified-Since value comes from the IfModifiedHeader passed as cacheUpdated, so the
     * server can tell whether the copy the caller holds is stale.
     */
    @GET("v3/user/{userId}")
    override fun getProfile(
        @Path("userId") userId: Long,
        @Header("If-Modified-Since") cacheUpdated: IfModifiedHeader
    ): Single<UserProfileDto> = userProfileApi.getProfile(userId, cacheUpdated)

    /**
     * Returning Response instead of the bare DTO lets the caller read the status code. That
     * matters for this conditional request, because a 304 Not Modified reply has no body to parse.
     */
    @GET("v3/provider/{providerId}")
    override fun getProvider(
        @Path("providerId") providerId: Long?,
        @Header("If-Modified-Since") cacheUpdated: IfModifiedHeader
    ): Single<Response<ProviderProfileDto>> = providerApi.getProvider(providerId, cacheUpdated)

    /**
     * The bundle list is offered both as a Single and as a suspend Response. Both declare the same
     * unversioned GET.
     */
    @GET("v3/provider/{id}/packages/bundles")
    override fun getProviderBundles(@Path("id") providerId: Long): Single<List<PackageBundleDto>> =
        packagesApi.getProviderBundles(providerId)

    @GET("v3/provider/{id}/packages/bundles")
    override suspend fun getProviderBundlesSuspend(@Path("id") providerId: Long): Response<List<PackageBundleDto>> =
        packagesApi.getProviderBundlesSuspend(providerId)

    /**
     * The unversioned form takes no place count and returns UserAvailablePaymentMethodsDto, while
     * the V2 form below returns the V2 DTO.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/status/payment-methods")
    override fun getProviderCourseAvailablePaymentMethods(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<UserAvailablePaymentMethodsDto> =
        coursesApi.getProviderCourseAvailablePaymentMethods(providerId, courseId)

    /**
     * getCourseAvailablePaymentMethods reaches this method with restrictSubProfile &&
     * includesSubProfiles as the last argument. For example, restrict false and include true sends
     * false, and only true and true sends true.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/status/payment-methods")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getProviderCourseAvailablePaymentMethodsV2(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Query("placesToBook") placesToBook: Int,
        @Query("includesSubProfiles") includesSubProfiles: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2> =
        coursesApi.getProviderCourseAvailablePaymentMethodsV2(
            providerId,
            courseId,
            placesToBook,
            includesSubProfiles
        )

    /**
     * The unversioned twin of getCourseDetailsV2 on the same path.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}")
    override fun getProviderCourseDetails(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<CourseDto> =
        coursesApi.getProviderCourseDetails(providerId, courseId)

    /**
     * Course events and course on-demand objects both come from coursesApi, under sibling paths of
     * the same course.
     */
    @GET("v3/provider/{providerId}/courses/{courseId}/events")
    override fun getProviderCourseEvents(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<List<EventDto>> =
        coursesApi.getProviderCourseEvents(providerId, courseId)

    @GET("v3/provider/{providerId}/courses/{courseId}/on-demand")
    override fun getProviderCourseOnDemandObjects(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<List<OnDemandObjectDto>> =
        coursesApi.getProviderCourseOnDemandObjects(providerId, courseId)


    /**
     * Three variants share v3/provider/{id}/courses: an Rx form, a suspend form, and an Rx form
     * with the version-2 Accept header.
     */
    @GET("v3/provider/{id}/courses")
    override fun getProviderCourses(@Path("id") providerId: Long): Single<List<CourseDto>> =
        coursesApi.getProviderCourses(providerId)

    @GET("v3/provider/{id}/courses")
    override suspend fun getProviderCoursesSuspend(@Path("id") providerId: Long): Response<List<CourseDto>> =
        coursesApi.getProviderCoursesSuspend(providerId)

    @GET("v3/provider/{id}/courses")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getProviderCoursesV2(@Path("id") providerId: Long): Single<List<CourseDto>> =
        coursesApi.getProviderCoursesV2(providerId)

    /**
     * Customers of a provider are returned as UserProfileDto. createProviderCustomerSuspend
     * produces CustomerRecordDto instead.
     */
    @GET("v3/provider/{providerId}/customers")
    override fun getProviderCustomers(@Path("providerId") providerId: Long): Single<List<UserProfileDto>> =
        providerApi.getProviderCustomers(providerId)

    @GET("v3/provider/{providerId}/customers")
    override suspend fun getProviderCustomersSuspend(@Path("providerId") providerId: Long): Response<List<UserProfileDto>> =
        providerApi.getProviderCustomersSuspend(providerId)

    /**
     * The Rx and suspend forms declare identical query bounds, and a null bound is omitted from
     * the URL.
     */
    @GET("v3/provider/{providerId}/events")
    override fun getProviderEvents(
        @Path("providerId") providerId: Long,
        @Query("fromTimestamp") fromTimestamp: Long?,
        @Query("toTimestamp") toTimestamp: Long?
    ): Single<List<EventDto>> =
        eventsApi.getProviderEvents(providerId, fromTimestamp, toTimestamp)

    @GET("v3/provider/{providerId}/events")
    override suspend fun getProviderEventsSuspend(
        @Path("providerId") providerId: Long,
        @Query("fromTimestamp") fromTimestamp: Long?,
        @Query("toTimestamp") toTimestamp: Long?
    ): Response<List<EventDto>> =
        eventsApi.getProviderEventsSuspend(providerId, fromTimestamp, toTimestamp)

    /**
     * A plain provider-scoped list read with no parameters besides the id.
     */
    @GET("v3/provider/{providerId}/external-links")
    override fun getProviderExternalLinks(@Path("providerId") providerId: Long): Single<List<ProviderExternalLinkDto>> =
        providerApi.getProviderExternalLinks(providerId)

    @GET("v3/provider/{id}/external")
    override fun getProviderExternalUser(@Path("id") providerId: Long): Single<List<ExternalUserDto>> =
        providerApi.getProviderExternalUser(providerId)

    /**
     * The Rx and suspend forms of the provider's membership list. Both are unversioned.
     */
    @GET("v3/provider/{id}/packages/memberships")
    override fun getProviderMemberships(@Path("id") providerId: Long): Single<List<PackageMembershipDto>> =
        packagesApi.getProviderMemberships(providerId)

    @GET("v3/provider/{id}/packages/memberships")
    override suspend fun getProviderMembershipsSuspend(@Path("id") providerId: Long): Response<List<PackageMembershipDto>> =
        packagesApi.getProviderMembershipsSuspend(providerId)

    /**
     * Declared on the followers path. The suspend form below returns the same list wrapped in a
     * Response.
     */
    @GET("v3/provider/{providerId}/followers")
    override fun getProviderNetwork(@Path("providerId") providerId: Long): Single<List<UserProfileDto>> =
        providerApi.getProviderNetwork(providerId)

    @GET("v3/provider/{providerId}/followers")
    override suspend fun getProviderNetworkSuspend(@Path("providerId") providerId: Long): Response<List<UserProfileDto>> =
        providerApi.getProviderNetworkSuspend(providerId)

    /**
     * The single-object read. The next three methods append status/payment-methods,
     * purchase/status and status to this same object path.
     */
    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}")
    override fun getProviderOnDemandObject(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<OnDemandObjectDto> =
        onDemandObjectsApi.getProviderOnDemandObject(providerId, objectId)

    /**
     * Returns the version-1 UserAvailablePaymentMethodsDto and takes no place count, unlike the
     * event and course V2 lookups.
     */
    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}/status/payment-methods")
    override fun getProviderOnDemandObjectAvailablePaymentMethods(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<UserAvailablePaymentMethodsDto> =
        onDemandObjectsApi.getProviderOnDemandObjectAvailablePaymentMethods(providerId, objectId)

    /**
     * After purchaseOnDemandObject, this is the route that reports the purchase state for the same
     * provider and object pair.
     */
    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}/purchase/status")
    override fun getProviderOnDemandObjectPurchaseStatus(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<OnDemandObjectPurchaseStatusDto> =
        onDemandObjectsApi.getProviderOnDemandObjectPurchaseStatus(providerId, objectId)

    @GET("v3/provider/{providerId}/on-demand-objects/{objectId}/status")
    override fun getProviderOnDemandObjectStatus(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long
    ): Single<OnDemandObjectStatusDto> =
        onDemandObjectsApi.getProviderOnDemandObjectStatus(providerId, objectId)

    /**
     * The provider's on-demand catalogue, offered both as a Single and as a suspend Response.
     */
    @GET("v3/provider/{providerId}/on-demand-objects")
    override fun getProviderOnDemandObjects(@Path("providerId") providerId: Long): Single<List<OnDemandObjectDto>> =
        onDemandObjectsApi.getProviderOnDemandObjects(providerId)

    @GET("v3/provider/{providerId}/on-demand-objects")
    override suspend fun getProviderOnDemandObjectsSuspend(@Path("providerId") providerId: Long): Response<List<OnDemandObjectDto>> =
        onDemandObjectsApi.getProviderOnDemandObjectsSuspend(providerId)

    /**
     * The Rx and suspend forms of the provider's pass list.
     */
    @GET("v3/provider/{id}/packages/passes")
    override fun getProviderPasses(@Path("id") providerId: Long): Single<List<PackagePassDto>> =
        packagesApi.getProviderPasses(providerId)

    @GET("v3/provider/{id}/packages/passes")
    override suspend fun getProviderPassesSuspend(@Path("id") providerId: Long): Response<List<PackagePassDto>> =
        packagesApi.getProviderPassesSuspend(providerId)

    /**
     * The suspend twin of getProvider. It sends the same conditional header and also returns
     * Response, so a 304 can be told apart from a fresh body.
     */
    @GET("v3/provider/{providerId}")
    override suspend fun getProviderSuspend(
        @Path("providerId") providerId: Long?,
        @Header("If-Modified-Since") cacheUpdated: IfModifiedHeader
    ): Response<ProviderProfileDto> = providerApi.getProviderSuspend(providerId, cacheUpdated)

    /**
     * Declared on the instructors path. The suspend form below returns the same list inside a
     * Response.
     */
    @GET("v3/provider/{providerId}/instructors")
    override fun getProviderTrainers(@Path("providerId") providerId: Long): Single<List<UserProfileDto>> =
        providerApi.getProviderTrainers(providerId)


    @GET("v3/provider/{providerId}/instructors")
    override suspend fun getProviderTrainersSuspend(@Path("providerId") providerId: Long): Response<List<UserProfileDto>> =
        providerApi.getProviderTrainersSuspend(providerId)

    /**
     * The push token is placed in the path, so settings are read per device token. The reply
     * reuses EmailNotificationsSettingsDto.
     */
    @GET("v3/user/{userId}/notifications/push/gcm/{token}")
    override fun getPushNotificationSettings(
        @Path("userId") userId: Long,
        @Path("token") token: String,
    ): Single<EmailNotificationsSettingsDto> =
        userProfileApi.getPushNotificationSettings(userId, token)

    /**
     * parentStatus is nullable here and dropped from the URL when null, while getSubProfilesRx
     * requires it. requestSubProfilesSubProfiles reaches this suspend form.
     */
    @GET("v3/user/{userId}/sub-profiles")
    override suspend fun getSubProfiles(
        @Path("userId") userId: Long,
        @Query("parentStatus") parentStatus: String?
    ): Response<List<UserProfileDto>> =
        userProfileApi.getSubProfiles(userId, parentStatus)

    @GET("v3/user/{userId}/sub-profiles")
    override fun getSubProfilesRx(
        @Path("userId") userId: Long,
        @Query("parentStatus") parentStatus: String
    ): Single<List<UserProfileDto>> =
        userProfileApi.getSubProfilesRx(userId, parentStatus)


    /**
     * Both the unversioned form and the version-2 form below return CourseBookingDto. The Accept
     * header alone selects which representation the server sends.
     */
    @GET("v3/user/{id}/courses/{bookingId}")
    override fun getUserCourseBookingDetails(
        @Path("id") userId: Long,
        @Path("bookingId") bookingId: Long
    ): Single<CourseBookingDto> =
        coursesApi.getUserCourseBookingDetails(userId, bookingId)

    @GET("v3/user/{id}/courses/{bookingId}")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override fun getUserCourseBookingDetailsV2(
        @Path("id") userId: Long,
        @Path("bookingId") bookingId: Long
    ): Single<CourseBookingDto> =
        coursesApi.getUserCourseBookingDetailsV2(userId, bookingId)

    /**
     * The Rx form is unversioned, while the suspend form below carries the version-2 header.
     * requestUserCourseBookingsSuspend forwards to that suspend form.
     */
    @GET("v3/user/{id}/courses")
    override fun getUserCourseBookings(@Path("id") userId: Long): Single<List<CourseBookingDto>> =
        coursesApi.getUserCourseBookings(userId)

    @GET("v3/user/{id}/courses")
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    override suspend fun getUserCourseBookingsSuspend(@Path("id") userId: Long): Response<List<CourseBookingDto>> =
        coursesApi.getUserCourseBookingsSuspend(userId)

    /**
     * Customer records are keyed by user id. The update methods further down add the provider id
     * to address one record.
     */
    @GET("v3/user/{id}/customer-records")
    override fun getUserCustomerRecords(@Path("id") id: Long): Single<List<CustomerRecordDto>> =
        userProfileApi.getUserCustomerRecords(id)

    @GET("v3/user/{id}/customer-records")
    override suspend fun getUserCustomerRecordsSuspend(@Path("id") id: Long): Response<List<CustomerRecordDto>> =
        userProfileApi.getUserCustomerRecordsSuspend(id)

    /**
     * Attending and hosting lists have the same signature and differ only in the last path
     * segment.
     */
    @GET("v3/user/{userId}/events/attending")
    override fun getUserEvents(
        @Path("userId") userId: Long,
        @Query("fromTimestamp") fromTimestamp: Long?,
        @Query("toTimestamp") toTimestamp: Long?
    ): Single<List<EventDto>> =
        eventsApi.getUserEvents(userId, fromTimestamp, toTimestamp)

    @GET("v3/user/{userId}/events/hosting")
    override fun getUserEventsHosting(
        @Path("userId") userId: Long,
        @Query("fromTimestamp") fromTimestamp: Long?,
        @Query("toTimestamp") toTimestamp: Long?
    ): Single<List<EventDto>> =
        eventsApi.getUserEventsHosting(userId, fromTimestamp, toTimestamp)

    /**
     * Instructor and admin provider lists come from userProfileApi, while the followed-provider
     * list in getUserProviders comes from providerApi.
     */
    @GET("v3/user/{userId}/providers/instructor")
    override fun getUserInstructorProviders(@Path("userId") userId: Long): Single<List<ProviderProfileDto>> =
        userProfileApi.getUserInstructorProviders(userId)

    @GET("v3/user/{userId}/friends")
    override fun getUserNetwork(@Path("userId") userId: Long): Single<List<UserProfileDto>> =
        userProfileApi.getUserNetwork(userId)

    @GET("v3/user/{userId}/friends/blocked")
    override fun getUserNetworkBlocked(@Path("userId") userId: Long): Single<List<UserProfileDto>> =
        userProfileApi.getUserNetworkBlocked(userId)

    /**
     * Returns a UserPendingNetworksDto object rather than a list, unlike the friend and blocked
     * lists around it.
     */
    @GET("v3/user/{userId}/friends/pending")
    override fun getUserNetworkPending(@Path("userId") userId: Long): Single<UserPendingNetworksDto> =
        userProfileApi.getUserNetworkPending(userId)

    @GET("v3/user/{userId}/on-demand-objects")
    override fun getUserOnDemandObjectPurchases(@Path("userId") userId: Long): Single<List<OnDemandObjectPurchaseDto>> =
        onDemandObjectsApi.getUserOnDemandObjectPurchases(userId)

    /**
     * Membership purchases have their own DTO and path. getUserPackagePurchases returns
     * PackagePurchaseDto from the parent packages path.
     */
    @GET("v3/user/{id}/packages/memberships")
    override fun getUserPackageMembershipPurchases(@Path("id") userId: Long): Single<List<PackageMembershipPurchaseDto>> =
        packagesApi.getUserPackageMembershipPurchases(userId)

    @GET("v3/user/{id}/packages")
    override fun getUserPackagePurchases(@Path("id") userId: Long): Single<List<PackagePurchaseDto>> =
        packagesApi.getUserPackagePurchases(userId)

    @GET("v3/user/{userId}/permissions")
    override fun getUserPermissions(@Path("userId") userId: Long): Single<UserPermissionsResponse> =
        userProfileApi.getUserPermissions(userId)

    @GET("v3/user/{userId}/providers/admin")
    override fun getUserProviderAdmin(@Path("userId") userId: Long): Single<List<ProviderProfileDto>> =
        userProfileApi.getUserProviderAdmin(userId)

    @GET("v3/user/{userId}/providers/following")
    override fun getUserProviders(@Path("userId") userId: Long): Single<List<ProviderProfileDto>> =
        providerApi.getUserProviders(userId)

    /**
     * Friend invites use a v2 path, and provider invites use v1 with an InviteProviderForm taken
     * from the UI layer.
     */
    @POST("v2/user/invite")
    override fun inviteFriends(@Body wrapper: InviteFriendsRequest): Single<Response<Void>> =
        userProfileApi.inviteFriends(wrapper)

    @POST("v1/gyms/gymrequest")
    override fun inviteProvider(@Body form: InviteProviderForm): Single<Response<Void>> =
        providerApi.inviteProvider(form)

    /**
     * Joins the waitlist under the version-2 header and returns the resulting EventBookingDto,
     * whereas addToWaitList returns an empty Response.
     */
    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @POST("v3/event/{id}/book/waitlist")
    override suspend fun joinWaitListSuspend(@Path("id") id: Long): Response<EventBookingDto> =
        eventsApi.joinWaitListSuspend(id)

    /**
     * The reply is a Response<Void>, so only the status line and headers reach the caller; no
     * image content is parsed. loadProviderImageUrl follows the same pattern for providers.
     */
    @GET("v3/event/{eventId}/picture/{pictureId}")
    override fun loadImageUrl(
        @Path("eventId") eventId: Long,
        @Path("pictureId") pictureId: String,
    ): Single<Response<Void>> =
        eventsApi.loadImageUrl(eventId, pictureId)

    @GET("v3/provider/{providerId}/picture/{pictureId}")
    override fun loadProviderImageUrl(
        @Path("providerId") providerId: Long,
        @Path("pictureId") pictureId: String,
    ): Single<Response<Void>> =
        providerApi.loadProviderImageUrl(providerId, pictureId)

    /**
     * Overloaded by argument count. The three-argument form below appends userId as a further path
     * segment; otherwise the two are the same PUT.
     */
    @PUT("v2/user/messages/{recipientType}/{recipientId}")
    override fun markMessageAsRead(
        @Path("recipientType") recipientType: String,
        @Path("recipientId") recipientId: Long
    ): Single<Response<Void>> = messagesApi.markMessageAsRead(recipientType, recipientId)

    @PUT("v2/user/messages/{recipientType}/{recipientId}/{userId}")
    override fun markMessageAsRead(
        @Path("recipientType") recipientType: String,
        @Path("recipientId") recipientId: Long,
        @Path("userId") userId: Long
    ): Single<Response<Void>> = messagesApi.markMessageAsRead(recipientType, recipientId, userId)

    /**
     * Clicked and viewed marks are separate PUTs on the same views/{viewId} resource, and each
     * returns only a status.
     */
    @PUT("v3/info/sponsored-promotion/views/{viewId}/clicked")
    override fun markSponsoredPromotionAsClicked(@Path("viewId") viewId: Long): Single<Response<Void>> =
        sponsoredPromotionsApi.markSponsoredPromotionAsClicked(viewId)

    @PUT("v3/info/sponsored-promotion/views/{viewId}/viewed")
    override fun markSponsoredPromotionAsViewed(@Path("viewId") viewId: Long): Single<Response<Void>> =
        sponsoredPromotionsApi.markSponsoredPromotionAsViewed(viewId)

    /**
     * The value passed as packageId fills the {purchaseId} segment. The path is user-scoped and
     * the result is the updated membership purchase.
     */
    @POST("v3/user/{id}/packages/memberships/{purchaseId}/arrears")
    override fun payArrearsForPackageMembershipPurchase(
        @Path("id") userId: Long,
        @Path("purchaseId") packageId: Long,
        @Body request: PayArrearsForPackagePurchaseRequest,
    ): Single<PackageMembershipPurchaseDto> =
        packagesApi.payArrearsForPackageMembershipPurchase(userId, packageId, request)

    /**
     * Writes to the older payments/cards store that getPayments and deletePayment use, not to the
     * payment-methods store.
     */
    @POST("v3/user/{userId}/payments/cards")
    override fun postPayment(
        @Path("userId") userId: Long,
        @Body cardToken: CreateCardRequest
    ): Single<CardDto> = paymentApi.postPayment(userId, cardToken)

    /**
     * The result is a purchase response DTO. The purchase state can later be read through
     * getProviderOnDemandObjectPurchaseStatus on the same provider and object.
     */
    @POST("v3/provider/{providerId}/on-demand-objects/{objectId}/purchase")
    override fun purchaseOnDemandObject(
        @Path("providerId") providerId: Long,
        @Path("objectId") objectId: Long,
        @Body request: MakeOnDemandObjectPurchaseRequest
    ): Single<OnDemandObjectPurchaseResponseDto> =
        onDemandObjectsApi.purchaseOnDemandObject(providerId, objectId, request)

    /**
     * All three package purchases POST the same MakePackagePurchaseRequest. Bundles and passes
     * return PackagePurchaseDto, while memberships return PackageMembershipPurchaseDto.
     */
    @POST("v3/provider/{providerId}/packages/bundles/{packageId}/purchase")
    override fun purchasePackageBundle(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Body request: MakePackagePurchaseRequest
    ): Single<PackagePurchaseDto> =
        packagesApi.purchasePackageBundle(providerId, packageId, request)

    @POST("v3/provider/{providerId}/packages/memberships/{packageId}/purchase")
    override fun purchasePackageMembership(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Body request: MakePackagePurchaseRequest
    ): Single<PackageMembershipPurchaseDto> =
        packagesApi.purchasePackageMembership(providerId, packageId, request)

    @POST("v3/provider/{providerId}/packages/passes/{packageId}/purchase")
    override fun purchasePackagePass(
        @Path("providerId") providerId: Long,
        @Path("packageId") packageId: Long,
        @Body request: MakePackagePurchaseRequest
    ): Single<PackagePurchaseDto> =
        packagesApi.purchasePackagePass(providerId, packageId, request)

    /**
     * The DELETE counterpart of addToNetwork on the same friends path, with the same argument
     * order.
     */
    @DELETE("v3/user/{id}/friends/{userId}")
    override fun removeFromNetwork(
        @Path("id") id: Long,
        @Path("userId") userId: Long,
    ): Single<Response<Void>> = userProfileApi.removeFromNetwork(id, userId)

    /**
     * reportProvider and reportUser POST to the same v1/report/breach path. They differ only in
     * body type and in which delegate object sends the request.
     */
    @POST("v1/report/breach")
    override fun reportProvider(@Body providerReportRequest: ProviderReportRequest): Single<Response<Void>> =
        providerApi.reportProvider(providerReportRequest)

    @POST("v1/report/breach")
    override fun reportUser(@Body userReportRequest: UserReportRequest): Single<Response<Void>> =
        userProfileApi.reportUser(userReportRequest)

    /**
     * The Rx form reserves without a place count. The suspend form below adds placesToReserve and
     * the version-2 header.
     */
    @PUT("v3/provider/{providerId}/courses/{courseId}/reservation")
    override fun reserveCourseBooking(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long
    ): Single<Response<Void>> =
        coursesApi.reserveCourseBooking(providerId, courseId)

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @PUT("v3/provider/{providerId}/courses/{courseId}/reservation")
    override suspend fun reserveCourseBookingSuspend(
        @Path("providerId") providerId: Long,
        @Path("courseId") courseId: Long,
        @Query("placesToReserve") placesToReserve: Int
    ): Response<Void> =
        coursesApi.reserveCourseBookingSuspend(providerId, courseId, placesToReserve)

    /**
     * Both event reservation forms take placesToReserve. The suspend one also sends the version-2
     * header.
     */
    @PUT("v3/event/{id}/reservation")
    override fun reserveEventBooking(
        @Path("id") id: Long,
        @Query("placesToReserve") placesToReserve: Int
    ): Single<Response<Void>> = eventsApi.reserveEventBooking(id, placesToReserve)

    @Headers("Accept: application/vnd.talbebex.api+json;version=2")
    @PUT("v3/event/{id}/reservation")
    override suspend fun reserveEventBookingSuspend(
        @Path("id") id: Long,
        @Query("placesToReserve") placesToReserve: Int
    ): Response<Void> = eventsApi.reserveEventBookingSuspend(id, placesToReserve)

    /**
     * The resend flag is always sent as a boolean query value. The updated CustomerRecordDto comes
     * back in the Response.
     */
    @PUT("v3/provider/{providerId}/customers/{customerId}/invite")
    override suspend fun sendInviteToClaimProviderCustomerSuspend(
        @Path("providerId") providerId: Long,
        @Path("customerId") customerId: Long,
        @Query("resend") resend: Boolean,
    ): Response<CustomerRecordDto> =
        providerApi.sendInviteToClaimProviderCustomerSuspend(providerId, customerId, resend)

    /**
     * recipientType is a free String path segment paired with a numeric id. The reply is a
     * DirectMessageDtoResponseWrapper, the same type getAllUserMessages returns.
     */
    @POST("v2/user/messages/{recipientType}/{recipientId}")
    override fun sendMessage(
        @Path("recipientType") recipientType: String,
        @Path("recipientId") recipientId: Long,
        @Body messageRequestWrapper: MessageRequestWrapper
    ): Single<DirectMessageDtoResponseWrapper> =
        messagesApi.sendMessage(recipientType, recipientId, messageRequestWrapper)

    /**
     * Messages every attendee of one event through a dedicated v2 event path, with the text
     * carried in MessageAttendeesBody.
     */
    @POST("v2/user/messages/event/{eventId}")
    override fun sendMessageToAttendees(
        @Path("eventId") eventId: Long,
        @Body wrapper: MessageAttendeesBody
    ): Single<DirectMessageDtoResponseWrapper> =
        messagesApi.sendMessageToAttendees(eventId, wrapper)


    /**
     * The address travels as a query value. Unlike the password in cancelAccount it is not marked
     * encoded, so it is percent-escaped when the URL is built.
     */
    @PUT("v3/provider/{providerId}/participation-consent/questionnaire/email")
    override fun sendProviderParticipationQuestionnaireToEmail(
        @Path("providerId") providerId: Long,
        @Query("emailAddress") emailAddress: String
    ): Single<Response<Void>> =
        providerApi.sendProviderParticipationQuestionnaireToEmail(providerId, emailAddress)


    /**
     * The DELETE counterpart of blockUser on the same friends/blocked path.
     */
    @DELETE("v3/user/{id}/friends/blocked/{userId}")
    override fun unBlockUser(
        @Path("id") id: Long,
        @Path("userId") userId: Long
    ): Single<Response<Void>> = userProfileApi.unBlockUser(id, userId)

    /**
     * The DELETE counterpart of followProvider. The suspend form below differs only in returning
     * the Response directly.
     */
    @DELETE("v3/provider/{providerId}/follow")
    override fun unFollowProvider(@Path("providerId") providerId: Long): Single<Response<Void>> =
        providerApi.unFollowProvider(providerId)

    @DELETE("v3/provider/{providerId}/follow")
    override suspend fun unFollowProviderSuspend(@Path("providerId") providerId: Long): Response<Void> =
        providerApi.unFollowProviderSuspend(providerId)

    /**
     * POSTs the full settings DTO and gets the stored settings back, so callers can refresh from
     * the reply.
     */
    @POST("v3/user/{id}/notifications/email")
    override fun updateEmailNotificationSettings(
        @Path("id") id: Long,
        @Body emailNotificationsSettingsDto: EmailNotificationsSettingsDto
    ): Single<EmailNotificationsSettingsDto> =
        userProfileApi.updateEmailNotificationSettings(id, emailNotificationsSettingsDto)

    /**
     * Updates by event id alone, whereas createEvent needs a provider id, and returns a list just
     * as createEvent does.
     */
    @POST("v3/event/{eventId}")
    override fun updateEvent(
        @Path("eventId") eventId: Long,
        @Body createEventRequest: CreateEventRequest
    ): Single<List<EventDto>> = eventsApi.updateEvent(eventId, createEventRequest)

    /**
     * customerType is an Int placed in the path between the event id and customerId. All three
     * values together select the booking that is changed.
     */
    @POST("v3/event/{id}/bookings/{customerType}/{customerId}")
    override fun updateEventBooking(
        @Path("id") id: Long,
        @Path("customerType") customerType: Int,
        @Path("customerId") customerId: Long,
        @Body updateEventBookingRequest: UpdateEventBookingRequest
    ): Single<EventBookingDto> =
        eventsApi.updateEventBooking(id, customerType, customerId, updateEventBookingRequest)

    /**
     * Declared as a GET on the status path without the version header. That makes it the
     * unversioned counterpart of getEventStatusV2.
     */
    @GET("v3/event/{id}/status")
    override fun updateEventStatus(@Path("id") id: Long): Single<EventItemStatusDto> =
        eventsApi.updateEventStatus(id)

    @POST("v3/user/{userId}/privacy")
    override fun updatePrivacySettings(
        @Path("userId") userId: Long,
        @Body body: List<UserProfilePrivacyItemDto>
    ): Single<List<UserProfilePrivacyItemDto>> = userProfileApi.updatePrivacySettings(userId, body)

    /**
     * The push token again addresses the settings in the path. The body and reply reuse
     * EmailNotificationsSettingsDto, as in the email update.
     */
    @POST("v3/user/{id}/notifications/push/gcm/{token}")
    override fun updatePushNotificationSettings(
        @Path("id") id: Long,
        @Path("token") token: String,
        @Body emailNotificationsSettingsDto: EmailNotificationsSettingsDto
    ): Single<EmailNotificationsSettingsDto> =
        userProfileApi.updatePushNotificationSettings(id, token, emailNotificationsSettingsDto)

    /**
     * Appends subProfileId to the sub-profiles collection and returns the updated profile inside a
     * Response.
     */
    @POST("v3/user/{userId}/sub-profiles/{subProfileId}")
    override suspend fun updateSubProfile(
        @Path("userId") userId: Long,
        @Path("subProfileId") subProfileId: Long,
        @Body subProfile: UpdateSubProfileRequest
    ): Response<UserProfileDto> = userProfileApi.updateSubProfile(userId, subProfileId, subProfile)

    /**
     * Addresses one customer record by the user id and provider id pair. The suspend form further
     * down sends the same body.
     */
    @POST("v3/user/{id}/customer-records/{providerId}")
    override fun updateUserCustomerRecord(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Body customerRecordUpdate: UpdateCustomerRecordRequest
    ): Single<CustomerRecordDto> =
        userProfileApi.updateUserCustomerRecord(id, providerId, customerRecordUpdate)

    /**
     * A PUT with no body. The waiver id in the path is the only input besides the user and
     * provider, and the updated record comes back.
     */
    @PUT("v3/user/{id}/customer-records/{providerId}/participation-waiver/{waiverId}")
    override fun updateUserCustomerRecordParticipationWaiverAgreement(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Path("waiverId") waiverId: Long
    ): Single<CustomerRecordDto> =
        userProfileApi.updateUserCustomerRecordParticipationWaiverAgreement(id, providerId, waiverId)

    @PUT("v3/user/{id}/customer-records/{providerId}/participation-waiver/{waiverId}")
    override suspend fun updateUserCustomerRecordParticipationWaiverAgreementSuspend(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Path("waiverId") waiverId: Long
    ): Response<CustomerRecordDto> =
        userProfileApi.updateUserCustomerRecordParticipationWaiverAgreementSuspend(
            id,
            providerId,
            waiverId
        )

    @POST("v3/user/{id}/customer-records/{providerId}")
    override suspend fun updateUserCustomerRecordSuspend(
        @Path("id") id: Long,
        @Path("providerId") providerId: Long,
        @Body customerRecordUpdate: UpdateCustomerRecordRequest
    ): Response<CustomerRecordDto> =
        userProfileApi.updateUserCustomerRecordSuspend(id, providerId, customerRecordUpdate)

    /**
     * Overloaded by argument count. This form returns a Single<String>, so the upload work happens
     * on subscription. The three-argument form below returns a String directly, so imageApi's work
     * runs on the calling thread.
     */
    override fun uploadPicture(userId: Long, pictureUri: String): Single<String> =
        imageApi.uploadPicture(userId, pictureUri)

    override fun uploadPicture(userId: Long, pictureUri: String, pictureId: ImageIdDto): String =
        imageApi.uploadPicture(userId, pictureUri, pictureId)

    /**
     * `this.providerApi` is the same property as providerApi elsewhere. validFor and objectId are
     * required query values, and the Response wrapper lets the caller read the status alongside
     * any DTO.
     */
    @GET("v3/provider/{providerId}/discount-codes/validate/{discountCode}")
    override fun validateProviderDiscountCode(
        @Path("providerId") id: Long,
        @Path("discountCode") discountCode: String,
        @Query("validFor") validFor: String,
        @Query("objectId") objectId: Long
    ): Single<Response<DiscountCodeValidDto>> =
        this.providerApi.validateProviderDiscountCode(id, discountCode, validFor, objectId)

    /**
     * Always uses the version-2 event details call, passing the conditional header through.
     */
    override fun getEvent(eventId: Long, ifModifiedHeader: IfModifiedHeader): Single<EventDto> =
        eventsApi.getEventDetailsV2(eventId, ifModifiedHeader)

    /**
     * Calls the one-argument delegate overload of getEventAlternatives, so no includeToday value
     * is chosen here.
     */
    override fun getAlternativeEvents(eventId: Long): Single<List<EventDto>> =
        eventsApi.getEventAlternatives(eventId)

    /**
     * Attendees are read from the per-event bookings call, so the result is EventBookingDto rather
     * than profiles.
     */
    override fun getEventAttendees(eventId: Long): Single<List<EventBookingDto>> =
        eventsApi.getEventBooking(eventId)

    /**
     * The Rx booking: no version header, the raw ResponseBody is left to the caller to parse.
     */
    override fun makeEventBooking(
        eventId: Long,
        request: MakeEventBookingRequest
    ): Single<Response<ResponseBody>> = eventsApi.bookEvent(eventId, request)

    /**
     * The version 2 booking, parsed into EventBookingSuccessDto.
     */
    override suspend fun makeEventBookingV2(
        eventId: Long,
        request: MakeEventBookingRequestV2
    ): Response<EventBookingSuccessDto> = eventsApi.bookEvent(eventId, request)

    /**
     * Passes includesSubProfiles through untouched. For courses, getCourseAvailablePaymentMethods
     * first combines it with restrictSubProfile.
     */
    override fun getEventPaymentMethods(
        eventId: Long,
        placesToBook: Int,
        includesSubProfiles: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2> =
        eventsApi.getEventAvailablePaymentMethodsV2(eventId, placesToBook, includesSubProfiles)

    /**
     * Sub-profiles count only when the restriction applies, as for events.
     */
    override fun getCourseAvailablePaymentMethods(
        providerId: Long,
        courseId: Long,
        placesToBook: Int,
        includesSubProfiles: Boolean,
        restrictSubProfile: Boolean
    ): Single<UserAvailablePaymentMethodsDtoV2> =
        coursesApi.getProviderCourseAvailablePaymentMethodsV2(
            providerId,
            courseId,
            placesToBook,
            restrictSubProfile && includesSubProfiles
        )

    /**
     * Always uses the version-2 course status call.
     */
    override suspend fun getCourseStatusSuspend(providerId: Long, courseId: Long): Response<CourseStatusDto> =
        coursesApi.getCourseStatusV2Suspend(providerId, courseId)

    /**
     * Always books through the version-3 contract, so the request must be a
     * MakeCourseBookingRequestV3.
     */
    override suspend fun bookCourseSuspend(
        providerId: Long,
        courseId: Long,
        request: MakeCourseBookingRequestV3
    ): Response<CourseBookingResponseV3Dto> = coursesApi.bookCourseV3(providerId, courseId, request)

    /**
     * Reaches the suspend course bookings call, which carries the version-2 Accept header.
     */
    override suspend fun requestUserCourseBookingsSuspend(userId: Long): Response<List<CourseBookingDto>> =
        coursesApi.getUserCourseBookingsSuspend(userId)

    /**
     * Sends the edited fields only; fields left null are not changed by the server.
     */
    override fun updateUserProfile(
        userId: Long,
        updateUserProfileModel: UpdateUserProfileModel
    ): Single<UserProfileDto> = userProfileApi.editProfile(
        userId,
        UpdateUserRequest(
            firstName = updateUserProfileModel.firstName,
            lastName = updateUserProfileModel.lastName,
            emailAddress = updateUserProfileModel.email,
            bio = updateUserProfileModel.bio,
            myInterests = updateUserProfileModel.interests,
            defaultPicture = updateUserProfileModel.newPhotoId,
            countryCode = updateUserProfileModel.countryCode,
            excludeFromSearch = updateUserProfileModel.excludeFromSearch
        )
    )

    /**
     * Sends the enum's value string as the parentStatus query. Every ParentStatus therefore yields
     * a non-null String, so this path always includes the filter.
     */
    override suspend fun requestSubProfilesSubProfiles(
        userId: Long,
        parentStatus: UserProfileModel.ParentStatus
    ): Response<List<UserProfileDto>> = userProfileApi.getSubProfiles(userId, parentStatus.value)
}
