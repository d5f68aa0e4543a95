/*
 * Declares the one database contract the data layer depends on. It is a single interface that
 * inherits Transaction and ten table-specific helper interfaces, and adds its own reads, deletes
 * and inserts for users, interests, feeds, notifications, locations, customer records, rewards,
 * settings and calendar events. Reads come in three shapes: get methods return a value or null at
 * once, observe methods return RxJava Observable or Single streams, and Flow methods serve
 * coroutine callers. The Single.transaction extension in this package calls runInTransaction
 * through this type, so its rollback path depends on how implementations supply that inherited
 * method.
 */
package com.talbebex.android.data.db

import androidx.sqlite.db.SupportSQLiteQuery

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.db.dao.Transaction
import com.talbebex.android.data.db.helpers.CoursesDatabaseHelper
import com.talbebex.android.data.db.helpers.EventsDatabaseHelper
import com.talbebex.android.data.db.helpers.FeatureFlagsDatabaseHelper
import com.talbebex.android.data.db.helpers.MessagesDatabaseHelper
import com.talbebex.android.data.db.helpers.OnDemandObjectsDatabaseHelper
import com.talbebex.android.data.db.helpers.PackagesDatabaseHelper
import com.talbebex.android.data.db.helpers.PaymentCardsDatabaseHelper
import com.talbebex.android.data.db.helpers.PaymentMethodsDatabaseHelper
import com.talbebex.android.data.db.helpers.ProvidersDatabaseHelper
import com.talbebex.android.data.db.helpers.SponsoredPromotionsDatabaseHelper
import com.talbebex.android.domain.models.InterestModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.domain.models.event.CancellationPolicyModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.event.UserEventModel
import com.talbebex.android.domain.models.feed.FeedCommentModel
import com.talbebex.android.domain.models.feed.FeedModel
import com.talbebex.android.domain.models.info.CountryModel
import com.talbebex.android.domain.models.notifications.NotificationModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.domain.models.provider.ExternalUserModel
import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel
import com.talbebex.android.domain.models.provider.ProviderFollowerModel
import com.talbebex.android.domain.models.provider.UserProviderPermissionModel
import com.talbebex.android.domain.models.rewards.PartnerRewardModel
import com.talbebex.android.domain.models.rewards.RewardPointModel
import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import com.talbebex.android.domain.models.settings.UserNotificationSettingItemModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import com.talbebex.android.domain.models.user.UserInterestModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

/**
 * Because it extends every helper interface, one instance of this type stands for all table
 * helpers, and code typed against a narrower helper can be handed it unchanged. The suppression
 * covers the member count this aggregation produces.
 */
@Suppress("TooManyFunctions")
interface DatabaseHelper : Transaction,
    ProvidersDatabaseHelper,
    EventsDatabaseHelper,
    CoursesDatabaseHelper,
    PackagesDatabaseHelper,
    PaymentCardsDatabaseHelper,
    FeatureFlagsDatabaseHelper,
    MessagesDatabaseHelper,
    OnDemandObjectsDatabaseHelper,
    PaymentMethodsDatabaseHelper,
    SponsoredPromotionsDatabaseHelper {
    /**
     * A direct handle to the AppDatabase behind these methods, open to any holder of this
     * interface.
     */
    val appDatabase: AppDatabase

    /**
     * Takes no user or provider argument, unlike the scoped deletes below, so callers cannot
     * narrow what it removes.
     */
    fun deleteAll()
    /**
     * Returns nothing, so callers see its effect only through the read streams such as
     * observeUnReadCount.
     */
    fun markAllAsRead()
    /**
     * A blocking single read that yields null when nothing matches. Its streaming form,
     * observeFeedItem, uses Optional instead, because RxJava 2 Observables cannot emit null.
     */
    fun getFeedById(id: Long): FeedModel?
    fun deleteUserInterests(userId: Long)
    fun deleteUserPrivacy(userId: Long)
    fun observeAllInterests(): Observable<List<InterestModel>>
    fun observeInterestById(id: Long): Observable<Optional<InterestModel>>
    fun observeCountry(countryCode: String): Observable<Optional<CountryModel>>
    fun observeCountries(): Observable<List<CountryModel>>

    fun observeFeedComments(id: Long): Observable<List<FeedCommentModel>>
    fun observeFeedPages(limit: Int): Observable<List<FeedModel>>
    /**
     * Takes state as well as userId, so one call is narrower than a per-user delete. The meaning
     * of state values is not fixed in this interface.
     */
    fun deleteUserNetwork(userId: Long, state: Int)

    fun getInterest(id: Long): InterestModel?
    fun searchUsers(query: SupportSQLiteQuery): Single<List<UserProfileModel>>
    fun observeUnReadCount(): Observable<Int>
    fun observeFeedItem(id: Long): Observable<Optional<FeedModel>>
    fun observeNotificationPages(pages: Int): Observable<List<NotificationModel>>
    /**
     * The signature does not name an entity type, so which table the id or ids refer to is decided
     * by the implementation.
     */
    fun deleteById(id: Long)
    /**
     * Looks the waiver up by eventId, while observeParticipationWaiver below keys on waiverId, so
     * the two are not interchangeable for one id.
     */
    fun getParticipationWaiver(eventId: Long): ParticipationWaiverModel?
    fun observeParticipationWaiver(waiverId: Long): Observable<Optional<ParticipationWaiverModel>>
    fun deleteAllFeedComments(id: Long)
    fun deleteAllByIds(ids: List<Long>)
    /**
     * Takes the range as two Long values, while the calendar observe methods take yyyy-MM-dd
     * strings, so callers must convert between the two forms.
     */
    fun deleteUserEventsByDate(
        userId: Long,
        startTime: Long,
        endTime: Long,
    )

    /**
     * Takes only userId, so it returns network rows of every state rather than the single state
     * deleteUserNetwork filters on.
     */
    fun observerUserNetwork(userId: Long): Observable<List<UserNetworkModel>>
    fun getUserProfile(userId: Long): UserProfileModel?
    fun getProviderExternalUserById(providerId: Long, userId: Long): ExternalUserModel?

    fun getSimilarUsersInterests(userIds: List<Long>, interestsId: List<Long>): Single<List<UserInterestModel>>

    /**
     * Blocking counterpart of deleteUserProviderSuspend, with the same arguments.
     */
    fun deleteUserProvider(userId: Long, providerId: Long)
    fun observeProviderUserProfiles(providerId: Long): Observable<List<UserProfileModel>>
    fun observeProviderExternalUsers(providerId: Long): Observable<List<ExternalUserModel>>
    fun observeExternalUser(userId: Long): Observable<List<ExternalUserModel>>
    suspend fun deleteUserProviderSuspend(userId: Long, providerId: Long)
    fun deleteProviderExternalUsers(providerId: Long)
    fun deleteUserAll(userId: Long, isPro: Boolean, isEmailNotifications: Boolean)
    /**
     * Locations are keyed by the pair objectId and objectType, so one objectId can hold separate
     * locations for different object types.
     */
    fun deleteLocationModels(objectId: Long, objectType: Int)
    fun observeLocation(objectId: Long, objectType: Int): Observable<List<LocationModel>>
    fun insert(item: LocationModel)

    /**
     * Returns a List, not Optional, for one userId, so callers take an element and must handle an
     * empty list.
     */
    fun observeUserProfile(userId: Long): Observable<List<UserProfileModel>>
    fun observeUserProfilesById(ids: List<Long>): Observable<List<UserProfileModel>>

    /**
     * A customer record is addressed either by provider, customer id and customer type together,
     * or by its own record id in the second getCustomerRecordFlow overload.
     */
    fun observeCustomerRecord(providerId: Long, customerId: Long, customerType: Int): Observable<List<CustomerRecordModel>>
    fun observeCustomerRecords(customerId: Long, customerType: Int): Observable<List<CustomerRecordModel>>
    /**
     * Emits null rather than failing when no record matches, since a Flow, unlike an RxJava 2
     * Observable, may carry null.
     */
    fun getCustomerRecordFlow(providerId: Long, customerId: Long, customerType: Int): Flow<CustomerRecordModel?>
    fun getCustomerRecordFlow(customerRecordId: Long): Flow<CustomerRecordModel?>

    /**
     * Coroutine counterpart of getUserProfile; a missing profile arrives as a null element.
     */
    fun getUserProfileFlow(userId: Long): Flow<UserProfileModel?>

    fun deleteUserEvent(userId: Long, eventId: Long)

    companion object {
        // A compile-time constant reachable as DatabaseHelper.EVENTS_LIMIT. No method here takes
        // it as a parameter.
        const val EVENTS_LIMIT = 50
    }

    fun observeRewardById(rewardId: Long): Observable<List<PartnerRewardModel>>
    fun observeRewards(): Observable<List<PartnerRewardModel>>
    fun observeUserProviderPermissions(userId: Long): Observable<List<UserProviderPermissionModel>>
    fun observeShowPrivacyPolicyRow(): Observable<Boolean>
    fun observeUserPrivacy(loginUserId: Long): Observable<List<SettingsPrivacyModel>>
    fun observeUserEmail(loginUserId: Long): Observable<List<UserNotificationSettingItemModel>>
    fun observeTalbebexCancellationPolicyModel(): Observable<List<TalbebexCancellationPolicyModel>>
    fun observePoints(): Observable<List<RewardPointModel>>
    /**
     * Writes the flag read by observeShowPrivacyPolicyRow. It returns a Single so the write can be
     * chained with other RxJava steps.
     */
    fun saveShowPrivacyPolicyRow(show: Boolean): Single<Boolean>

    fun deleteUserProviderPermissions(userId: Long)
    fun deleteProviderFollowers(providerId: Long)

    /**
     * These overloads are chosen at compile time by the argument's static type, so a value typed
     * only as a supertype matches none of them. LocationModel has its own overload further up.
     */
    fun insert(item: UserNetworkModel)
    fun insert(item: ProviderFollowerModel)
    fun insert(item: UserProfileModel)
    fun insert(item: UserInterestModel)
    fun insert(item: InterestModel)
    fun insert(item: UserEventModel)
    fun insert(item: FeedModel)
    fun insert(item: FeedCommentModel)
    fun insert(item: NotificationModel)
    fun insert(item: CountryModel)
    fun insert(item: SettingsPrivacyModel)
    fun insert(item: UserNotificationSettingItemModel)
    fun insert(item: UserProviderPermissionModel)
    fun insert(item: ExternalUserModel)
    fun insert(item: RewardPointModel)
    fun insert(item: PartnerRewardModel)
    fun insert(item: TalbebexCancellationPolicyModel)
    fun insert(item: CancellationPolicyModel)

    /**
     * Events of the signed-in user for a date given as DateUtils.DATE_FORMAT (yyyy-MM-dd): the
     * events linked to the user in that date's month, and on that day the events the user booked,
     * the events of the user's gyms and the events of the providers the user administers.
     */
    fun observeUserMonthEvents(date: String): Observable<List<EventWithStatusItemModel>>
    /**
     * Each of these takes the date in the same yyyy-MM-dd form as observeUserMonthEvents and
     * covers one of the per-day sources its comment lists.
     */
    fun observeEventsUserAttending(date: String): Observable<List<EventWithStatusItemModel>>
    fun observeUserGymsEvents(date: String): Observable<List<EventWithStatusItemModel>>
    fun observeUserAdminEvents(date: String): Observable<List<EventWithStatusItemModel>>
    fun observeUserAdminProviders(): Observable<List<UserAdminProviderModel>>
    /**
     * The "show cancelled sessions" setting of provider admins, false when never set.
     */
    fun observeShowCancelledEventsForAdmin(): Observable<Boolean>
    /**
     * The number of the signed-in user's linked events on each date (yyyy-MM-dd) from startDate
     * up to and including endDate; dates without events are left out.
     */
    fun observeEventsForDates(startDate: String, endDate: String): Observable<List<Pair<String, Int>>>
    /**
     * A one-shot Single, unlike the event streams above, so it does not follow later changes to
     * the alternatives.
     */
    fun getEventsAlternatives(eventId: Long): Single<List<EventModel>>
}
