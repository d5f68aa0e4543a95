/*
 * Declares the contract for turning API response DTOs into stored records, with one saver per
 * entity and relation savers that link a parent id to a list of child ids. Single-entity savers
 * return a String or Long key for what was written, and relation savers return a List<Long>. Many
 * savers accept a nullable DTO, so implementations must handle null input. saveListInTransaction
 * ties these together: it takes a list, a single-item saver whose receiver is this helper (so it
 * can call any other method here), a result filter, and before/after hooks that are handed the
 * AppDatabase.
 */
package com.talbebex.android.domain.helpers

import com.talbebex.android.data.api.dto.CancellationPolicyDetailDto
import com.talbebex.android.data.api.dto.CardDto
import com.talbebex.android.data.api.dto.CountryDto
import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.data.api.dto.CourseBookingRecordDto
import com.talbebex.android.data.api.dto.CourseDto
import com.talbebex.android.data.api.dto.CourseStatusDto
import com.talbebex.android.data.api.dto.CustomerRecordDto
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.EventItemStatusDto
import com.talbebex.android.data.api.dto.ExternalUserDto
import com.talbebex.android.data.api.dto.FeatureFlagStateDto
import com.talbebex.android.data.api.dto.TalbebexCancellationPolicyItemDto
import com.talbebex.android.data.api.dto.InterestDto
import com.talbebex.android.data.api.dto.NotificationSettingItemDto
import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseStatusDto
import com.talbebex.android.data.api.dto.OnDemandObjectStatusDto
import com.talbebex.android.data.api.dto.PackageBandItemDto
import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.data.api.dto.PackageMembershipBillingPeriodDto
import com.talbebex.android.data.api.dto.PackageMembershipDto
import com.talbebex.android.data.api.dto.PackageMembershipPaymentRecordDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseStatusDto
import com.talbebex.android.data.api.dto.PackagePassDto
import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.data.api.dto.ParticipationWaiverDto
import com.talbebex.android.data.api.dto.PartnerRewardDto
import com.talbebex.android.data.api.dto.ProviderExternalLinkDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.RewardPointsDto
import com.talbebex.android.data.api.dto.SponsoredPromotionViewDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDtoV2
import com.talbebex.android.data.api.dto.UserGymPermissionsDto
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.dto.UserProfilePrivacyItemDto
import com.talbebex.android.data.api.dto.v2.DirectMessageDto
import com.talbebex.android.data.api.dto.v2.FeedDto
import com.talbebex.android.data.api.dto.v2.NotificationDto
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.models.user.UserProfileModel

interface SaveEntityHelper {

    /**
     * This saver returns a String key rather than a Long, as do saveFeatureFlagState,
     * saveUserPrivacyPolicy, saveCountry and saveCard. The settings DTO may be null, while userId
     * and both flags are always passed separately from it.
     */
    fun saveUserEmailNotificationSettings(userId: Long, isPro: Boolean, isEmailNotification: Boolean, notificationSettingItemDto: NotificationSettingItemDto?): String

    fun saveFeatureFlagState(featureFlagStateDto: FeatureFlagStateDto): String

    fun saveUserPrivacyPolicy(userId: Long, userProfilePrivacyItemDto: UserProfilePrivacyItemDto?): String

    /**
     * This has two overloads keyed by objectId, one for the plain payment-methods DTO and one for
     * its V2 form. Neither returns anything, so a caller cannot tell from the result whether a
     * record was written.
     */
    fun saveUserPaymentMethods(objectId: String, userPaymentMethodsDto: UserAvailablePaymentMethodsDto)

    fun saveUserPaymentMethods(objectId: String, userPaymentMethodsDto: UserAvailablePaymentMethodsDtoV2)

    fun saveCountry(countryDto: CountryDto?): String

    fun saveCard(card: CardDto?): String

    fun saveTalbebexCancellationPolicy(talbebexCancellationPolicyItemDto: TalbebexCancellationPolicyItemDto?): Long

    fun savePartnerReward(partnerRewardDto: PartnerRewardDto?): Long

    fun saveRewardPoint(rewardPointsDto: RewardPointsDto?): Long

    fun saveSponsoredPromotionView(sponsoredPromotionViewDto: SponsoredPromotionViewDto): Long

    /**
     * This is overloaded with the form below, which omits userId. Both require a non-null consent
     * DTO and return a Long.
     */
    fun saveParticipationConsentRequirements(providerId: Long, userId: Long, participationConsentDto: ParticipationConsentDto): Long

    fun saveParticipationConsentRequirements(providerId: Long, participationConsentDto: ParticipationConsentDto): Long

    fun saveParticipationWaiver(participationWaiverDto: ParticipationWaiverDto): Long

    fun saveCancellationPolicy(cancellationPolicyDetailDto: CancellationPolicyDetailDto?): Long

    fun saveProviderExternalLink(providerId: Long, providerExternalLinkDto: ProviderExternalLinkDto): Long

    fun saveUserPermission(userId: Long, userGymPermissionsDto: UserGymPermissionsDto?): Long

    /**
     * Unlike saveEvent, saveCourse requires a non-null DTO, as do saveCourseStatus and every
     * savePackage overload.
     */
    fun saveCourse(courseDto: CourseDto): Long

    fun saveEvent(eventDto: EventDto?): Long

    /**
     * Callers that leave out enableReplaceLoadMoreItem pass false, so only an explicit true
     * changes what the implementation is told.
     */
    fun saveFeed(feedDto: FeedDto?, enableReplaceLoadMoreItem: Boolean = false): Long

    fun saveProvider(gymDto: ProviderProfileDto?): Long

    fun saveCourseStatus(courseId: Long, courseStatusDto: CourseStatusDto): Long

    /**
     * Callers that omit userId pass 0L. The status DTO may be null, while eventId is always
     * required.
     */
    fun saveEventStatus(eventId: Long, eventItemStatusDto: EventItemStatusDto?, userId: Long = 0L): Long

    /**
     * savePackage has three overloads, for membership, pass and bundle DTOs. Kotlin picks one at
     * compile time from the declared type of the argument.
     */
    fun savePackage(packageDto: PackageMembershipDto): Long

    fun savePackage(packageDto: PackagePassDto): Long

    fun savePackageBillingPeriod(packagePurchaseId: Long, billingPeriodDto: PackageMembershipBillingPeriodDto): Long

    fun savePackage(packageDto: PackageBundleDto): Long

    /**
     * Relation savers like this take the owner's id and a packageType string plus a list of child
     * ids, and return a List<Long> rather than a single key.
     */
    fun savePackageCourses(packageId: Long, packageType: String, courseIds: List<Long>): List<Long>

    fun saveCourseBooking(courseBookingDto: CourseBookingDto): Long

    fun saveCourseBookingRecord(courseBookingRecordDto: CourseBookingRecordDto): Long

    fun saveEventBooking(eventBookingDto: EventBookingDto?): Long

    fun savePackageEvents(packageId: Long, packageType: String, eventsIds: List<Long>): List<Long>

    /**
     * This overload carries a startDate and endDate pair that the three-argument form above lacks.
     * Otherwise it takes the same package id, type and event ids.
     */
    fun savePackageEvents(packageId: Long, packageType: String, startDate: Long, endDate: Long, eventsIds: List<Long>): List<Long>

    fun savePackageOnDemandObjects(packageId: Long, packageType: String, objectIds: List<Long>): List<Long>

    fun saveEventPackages(eventId: Long, packagesIds: List<Long>, packageType: String): List<Long>

    fun savePackagePurchase(packagePurchaseDto: PackageMembershipPurchaseDto): Long

    fun savePackagePaymentRecord(packagePurchaseId: Long, paymentRecordDto: PackageMembershipPaymentRecordDto): Long

    fun savePackagePurchaseStatus(packageId: Long, packagePurchaseStatusDto: PackageMembershipPurchaseStatusDto): Long

    fun savePackagePurchase(packagePurchaseDto: PackagePurchaseDto): Long

    fun saveOnDemandObject(onDemandObjectDto: OnDemandObjectDto): Long

    fun saveOnDemandObjectStatus(onDemandObjectStatusDto: OnDemandObjectStatusDto): Long

    /**
     * addUserSubProfile takes a full UserProfileDto. By contrast, saveUserSubProfiles further down
     * only links existing ids under a ParentStatus.
     */
    fun addUserSubProfile(userId: Long, subProfile: UserProfileDto): Long

    fun saveNotification(notificationDto: NotificationDto?): Long

    fun saveOnDemandPurchaseObject(onDemandObjectPurchaseDto: OnDemandObjectPurchaseDto): Long

    fun saveOnDemandPurchaseStatusObject(onDemandObjectPurchaseStatusDto: OnDemandObjectPurchaseStatusDto): Long

    fun saveUserProfile(userProfileDto: UserProfileDto?): Long

    fun saveProviderPackageBandName(providerId: Long, packageBandItemDto: PackageBandItemDto?): Long

    fun saveUserNetwork(userId: Long, state: Int, userIds: List<Long>): List<Long>

    fun saveUserNetworkGyms(userId: Long, providerIds: List<Long>): List<Long>

    /**
     * Unlike saveUserNetworkGyms, which takes bare provider ids, this takes full
     * ProviderProfileDto objects, so the implementation receives profile data together with the
     * link.
     */
    fun saveUserNetworkProviders(userId: Long, providers: List<ProviderProfileDto>): List<Long>

    fun saveUserAdminGyms(userId: Long, providerIds: List<Long>): List<Long>

    fun saveAlternativeEvents(eventId: Long, alternativeEventIds: List<Long>): List<Long>

    fun saveCourseOnDemandObjects(courseId: Long, onDemandObjectIds: List<Long>): List<Long>

    fun saveProviderCustomers(providerId: Long, userProfileIds: List<Long>): List<Long>

    fun saveInstructorProviders(userId: Long, providerIds: List<Long>): List<Long>

    fun saveProviderTrainers(providerId: Long, userProfileIds: List<Long>): List<Long>

    fun saveProviderNetwork(providerId: Long, usersIds: List<Long>): List<Long>

    fun saveProviderSearch(providerIds: List<Long>): List<Long>

    /**
     * The events arrive as full DTOs rather than ids, together with a fromTimestamp and
     * toTimestamp pair that describe the range they were fetched for.
     */
    fun saveProviderEvents(providerId: Long, fromTimestamp: Long, toTimestamp: Long, events: List<EventDto>): List<Long>

    fun saveUserEventAttending(userId: Long, startDate: Long, endDate: Long, eventIds: List<Long>): List<Long>

    /**
     * parentStatus is the only domain-model type this interface accepts as a parameter. Every
     * other input is a DTO or a primitive.
     */
    fun saveUserSubProfiles(userId: Long, userIds: List<Long>, parentStatus: UserProfileModel.ParentStatus): List<Long>

    /**
     * parentId defaults to null, so callers saving top-level interests can pass only the list.
     */
    fun saveInterests(interests: List<InterestDto>, parentId: Long? = null): List<Long>

    fun saveProviderExternalUser(externalUserDto: ExternalUserDto?): Long

    fun saveCustomerRecord(customerRecordDto: CustomerRecordDto): Long

    fun saveMessage(directMessageDto: DirectMessageDto?): Long

    /**
     * This method is generic over the item type T and the per-item result F. saveSingle, filter
     * and both hooks are extension lambdas on SaveEntityHelper, so inside them callers can call
     * saveEvent, saveCourse and the rest directly. The default filter is { it != 0L }: for Long
     * results 5L, 0L and 9L it answers true, false and true. For a non-Long F, such as a
     * List<Long>, the result never equals 0L, so the filter answers true. beforeSaving receives
     * the database and the items, and afterSaving receives the database and the results; both do
     * nothing by default.
     */
    fun <T, F> saveListInTransaction(
        items: List<T>?,
        saveSingle: SaveEntityHelper.(items: T) -> F,
        filter: SaveEntityHelper.(result: F) -> Boolean = {it != 0L},
        beforeSaving: SaveEntityHelper.(db:AppDatabase, items: List<T>) -> Unit = { _,_ -> },
        afterSaving: SaveEntityHelper.(db:AppDatabase, results: List<F>) -> Unit = { _,_ -> }
    ): List<F>

    /**
     * The form callers use with the saver as the trailing lambda: saveListInTransaction(items) { save(it) }.
     */
    fun <T, F> saveListInTransaction(items: List<T>?, saveSingle: SaveEntityHelper.(items: T) -> F): List<F> =
        saveListInTransaction(items, saveSingle, { it != 0L })

}
