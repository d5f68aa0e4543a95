/*
 * Defines the one data-access contract for the app's domain layer by merging fifteen sub-manager
 * interfaces and adding rewards, prompts, contacts, interests, feed, notifications, countries,
 * search and calendar-sync operations. Each operation is expressed through RxJava types.
 * Completable methods report only success or failure, Single methods deliver one value, and
 * Observable methods stream values over time. Where a single item may not exist, the item is
 * wrapped in Optional, so a missing item is emitted as a value rather than as an error or as
 * silence. Implementations and mocks must supply every inherited member as well as those declared
 * here.
 */
package com.talbebex.android.domain

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.RewardPointDataModel
import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.domain.interactors.AuthSubDataManager
import com.talbebex.android.domain.interactors.CoursesDataManager
import com.talbebex.android.domain.interactors.CustomerRecordsDataManager
import com.talbebex.android.domain.interactors.EventSubDataManager
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.interactors.MessagesSubDataManager
import com.talbebex.android.domain.interactors.OnDemandObjectsDataManager
import com.talbebex.android.domain.interactors.PackagesSubDataManager
import com.talbebex.android.domain.interactors.ParticipationWaiverDataManager
import com.talbebex.android.domain.interactors.PaymentCardsSubDataManager
import com.talbebex.android.domain.interactors.PaymentMethodsSubDataManager
import com.talbebex.android.domain.interactors.ProviderProfileSubDataManager
import com.talbebex.android.domain.interactors.SettingsSubDataManger
import com.talbebex.android.domain.interactors.SponsoredPromotionsDataManager
import com.talbebex.android.domain.interactors.UserProfileSubDataManager
import com.talbebex.android.domain.models.PowerSearchModel
import com.talbebex.android.domain.models.SearchQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

interface DataManager: AuthSubDataManager,
    ProviderProfileSubDataManager,
    EventSubDataManager,
    CoursesDataManager,
    PackagesSubDataManager,
    ParticipationWaiverDataManager,
    PaymentCardsSubDataManager,
    FeatureFlagsDataManager,
    MessagesSubDataManager,
    SettingsSubDataManger,
    PaymentMethodsSubDataManager,
    OnDemandObjectsDataManager,
    SponsoredPromotionsDataManager,
    CustomerRecordsDataManager,
    UserProfileSubDataManager {

    /**
     * A Kotlin property named currentLoginUserId would compile to a JVM getter with this same name
     * and signature. The JvmName on the getter below renames it so that both members can coexist,
     * and the suppression silences the complaint about using JvmName on an interface member.
     */
    fun getCurrentLoginUserId(): Long

    /**
     * The same id as getCurrentLoginUserId(), for callers that read it as a property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentLoginUserId")
    val currentLoginUserId: Long

    fun observePartnerRewards(): Observable<MutableList<PartnerRewardDataModel>>

    /**
     * The stream emits an Optional, so a reward that is absent for this id reaches subscribers as
     * an empty value.
     */
    fun observeUserReward(partnerRewardId: Long): Observable<Optional<PartnerRewardDataModel>>

    fun observeRewardsPoints(): Observable<MutableList<RewardPointDataModel>>

    /**
     * Completes without returning points, so the points are read back only through
     * observeRewardsPoints.
     */
    fun requestUserRewardPoints(): Completable

    fun claimReward(rewardId: Long): Completable

    fun requestAvailableRewards(): Completable

    fun getUnavailableRewardsErrorText(): Single<String>

    fun enablePrompt(enable: Boolean, promptType: Int): Completable

    fun isPromptEnabled(promptType: Int): Single<Boolean>

    fun findAddressBookUsers(): Single<List<UserContactDataModel>>

    /**
     * Each contact is passed as a pair of two strings. Their order must match what the
     * implementation expects.
     */
    fun sendInvitations(contacts: List<Pair<String, String>>): Completable

    fun shareGym(gymId: Long, users: List<Long>): Completable

    fun observableInterests(): Observable<List<InterestDataModel>>

    fun requestInterests(): Completable

    /**
     * The fully qualified io.reactivex.Observable is the same type as the imported Observable used
     * elsewhere.
     */
    fun observableInterest(interestId: Long): io.reactivex.Observable<Optional<InterestDataModel>>

    fun markAsRead(notificationId: Long): Completable

    fun requestFeed() : Completable

    /**
     * Takes both an entry id and a creation time, so the implementation receives two separate
     * values to locate the following entries from.
     */
    fun requestMoreFeed(lastFeedEntryId: Long, earliestCreatedAt: Calendar) : Completable

    /**
     * If the page is omitted, it defaults to 1, the value callers get when they pass nothing.
     */
    fun observeFeed(page: Int = 1): Observable<List<FeedEntryDataModel>>

    fun observeFeedEntry(feedId: Long): Observable<Optional<FeedEntryDataModel>>

    fun createPost(providerId: Long, text: String, eventId: Long): Completable

    fun observeFeedComments(feedId: Long): Observable<List<FeedCommentDataModel>>

    fun requestNotifications(): Completable

    /**
     * Takes a count named pages rather than the single page index taken by observeFeed.
     */
    fun observeNotificationsPages(pages: Int): Observable<List<NotificationDataModel>>

    fun markAllNotificationsAsRead(): Completable

    /**
     * Emits the unread count as an Int stream, so a badge can update on each emission.
     */
    fun observeUnReadNotificationCount(): Observable<Int>

    fun deleteFeedComment(feedId: Long, commentId: Long): Completable

    fun updateFeedComment(feedId: Long, commentId: Long, text: String): Completable

    fun createFeedComment(feedId: Long, text: String): Completable

    fun observeCountry(countryCode: String): Observable<Optional<CountryDataModel>>

    fun observeCountries(): Observable<List<CountryDataModel>>

    fun requestCountries(): Completable

    /**
     * Returns a result in one Single, unlike requestSearchInApi below, whose signature carries no
     * result, only completion.
     */
    fun searchInDb(search: SearchQuery): Single<PowerSearchModel>

    fun requestSearchInApi(query: SearchQuery): Completable

    fun observeCalendarsSyncSettings(): Observable<SettingsCalendarSyncDataModel>

    fun enableCalendarSync(personalCalendarId: Long): Completable

    /**
     * Takes no calendar id, unlike enableCalendarSync, which names one personal calendar.
     */
    fun disableSyncWithPhoneCalendars(): Completable

}
