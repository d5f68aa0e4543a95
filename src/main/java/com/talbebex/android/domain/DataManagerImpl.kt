/*
 * Gives callers one object for domain calls by forwarding to twenty-six injected collaborators,
 * and keeps no state of its own. Fifteen collaborator interfaces are implemented by Kotlin class
 * delegation, so their members forward without any code here. The explicit overrides route the
 * remaining calls, including the login user lookup. Apart from the two reward-list streams, each
 * override returns the collaborator's Observable, Single or Completable unchanged. Threading,
 * caching and errors are therefore whatever that collaborator provides. If two delegated
 * interfaces ever declare the same member, Kotlin requires an explicit override in this class to
 * choose between them.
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
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.interactors.AuthSubDataManager
import com.talbebex.android.domain.interactors.CoursesDataManager
import com.talbebex.android.domain.interactors.CustomerRecordsDataManager
import com.talbebex.android.domain.interactors.EventSubDataManager
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.interactors.FeedSubDataManager
import com.talbebex.android.domain.interactors.InfoSubDataManager
import com.talbebex.android.domain.interactors.InterestsSubDataManager
import com.talbebex.android.domain.interactors.InviteUsersSubDataManager
import com.talbebex.android.domain.interactors.MessagesSubDataManager
import com.talbebex.android.domain.interactors.NotificationSubDataManager
import com.talbebex.android.domain.interactors.OnDemandObjectsDataManager
import com.talbebex.android.domain.interactors.PackagesSubDataManager
import com.talbebex.android.domain.interactors.ParticipationWaiverDataManager
import com.talbebex.android.domain.interactors.PartnerRewardsSubDataManager
import com.talbebex.android.domain.interactors.PaymentCardsSubDataManager
import com.talbebex.android.domain.interactors.PaymentMethodsSubDataManager
import com.talbebex.android.domain.interactors.PhoneCalendarSubDataManager
import com.talbebex.android.domain.interactors.PromptSubDataManager
import com.talbebex.android.domain.interactors.ProviderProfileSubDataManager
import com.talbebex.android.domain.interactors.SearchSubDataManager
import com.talbebex.android.domain.interactors.SettingsSubDataManger
import com.talbebex.android.domain.interactors.ShareSubDataManager
import com.talbebex.android.domain.interactors.SponsoredPromotionsDataManager
import com.talbebex.android.domain.interactors.UserProfileSubDataManager
import com.talbebex.android.domain.models.PowerSearchModel
import com.talbebex.android.domain.models.SearchQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

/**
 * The sub data managers' own interfaces are delegated to them; the methods DataManager adds pass
 * through to the sub manager that owns the data.
 */
class DataManagerImpl(
    val providerProfileSubDataManager: ProviderProfileSubDataManager,
    val notificationSubDataManager: NotificationSubDataManager,
    val userProfileSubDataManager: UserProfileSubDataManager,
    val messagesSubDataManager: MessagesSubDataManager,
    val packagesSubDataManager: PackagesSubDataManager,
    val shareSubDataManager: ShareSubDataManager,
    val searchSubDataManager: SearchSubDataManager,
    val interestsSubDataManager: InterestsSubDataManager,
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val paymentCardsSubDataManager: PaymentCardsSubDataManager,
    val paymentMethodsSubDataManager: PaymentMethodsSubDataManager,
    val inviteUsersSubDataManager: InviteUsersSubDataManager,
    val infoSubDataManager: InfoSubDataManager,
    val eventSubDataManager: EventSubDataManager,
    val partnerRewardsSubDataManager: PartnerRewardsSubDataManager,
    val settingsSubDataManger: SettingsSubDataManger,
    val feedSubDataManager: FeedSubDataManager,
    val authSubDataManager: AuthSubDataManager,
    val phoneCalendarSubDataManager: PhoneCalendarSubDataManager,
    val promptSubDataManager: PromptSubDataManager,
    val participationWaiverDataManager: ParticipationWaiverDataManager,
    val coursesDataManager: CoursesDataManager,
    val featureFlagsDataManager: FeatureFlagsDataManager,
    val onDemandObjectsDataManager: OnDemandObjectsDataManager,
    val sponsoredPromotionsDataManager: SponsoredPromotionsDataManager,
    val customerRecordsDataManager: CustomerRecordsDataManager
) : DataManager,
    AuthSubDataManager by authSubDataManager,
    ProviderProfileSubDataManager by providerProfileSubDataManager,
    EventSubDataManager by eventSubDataManager,
    CoursesDataManager by coursesDataManager,
    PackagesSubDataManager by packagesSubDataManager,
    ParticipationWaiverDataManager by participationWaiverDataManager,
    PaymentCardsSubDataManager by paymentCardsSubDataManager,
    FeatureFlagsDataManager by featureFlagsDataManager,
    MessagesSubDataManager by messagesSubDataManager,
    SettingsSubDataManger by settingsSubDataManger,
    PaymentMethodsSubDataManager by paymentMethodsSubDataManager,
    OnDemandObjectsDataManager by onDemandObjectsDataManager,
    SponsoredPromotionsDataManager by sponsoredPromotionsDataManager,
    CustomerRecordsDataManager by customerRecordsDataManager,
    UserProfileSubDataManager by userProfileSubDataManager {

    // Asks the provider on each call and caches nothing. The result is whatever the provider
    // returns at that moment.
    override fun getCurrentLoginUserId(): Long = currentLoginUserProvider.getLoginUserId()

    // The property getter calls the function above. Kotlin would name the property's JVM getter
    // getCurrentLoginUserId, which is the same signature as that function. @get:JvmName therefore
    // renames it to currentLoginUserId, and the suppression silences the compiler's objection to
    // JvmName on an overriding member.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentLoginUserId")
    override val currentLoginUserId: Long
        get() = getCurrentLoginUserId()

    // toMutableList builds a new list for each emission, so a subscriber can add or remove items
    // without touching the list the sub manager emitted. The items themselves are shared, not
    // copied. For example, an emitted list of three rewards becomes a fresh list holding the same
    // three objects.
    override fun observePartnerRewards(): Observable<MutableList<PartnerRewardDataModel>> =
        partnerRewardsSubDataManager.observePartnerRewards().map { it.toMutableList() }

    // The Optional is forwarded without unwrapping, so the caller receives the wrapper and must
    // check it for a reward.
    override fun observeUserReward(partnerRewardId: Long): Observable<Optional<PartnerRewardDataModel>> =
        partnerRewardsSubDataManager.observeUserReward(partnerRewardId)

    // Copied per emission, as in observePartnerRewards, so changes a subscriber makes to its list
    // stay local to it.
    override fun observeRewardsPoints(): Observable<MutableList<RewardPointDataModel>> =
        partnerRewardsSubDataManager.observeRewardsPoints().map { it.toMutableList() }

    // The reward request and claim calls return the sub manager's Completable as is. Whether any
    // work starts before subscription depends on that manager.
    override fun requestUserRewardPoints(): Completable = partnerRewardsSubDataManager.requestUserRewardPoints()

    override fun claimReward(rewardId: Long): Completable = partnerRewardsSubDataManager.claimReward(rewardId)

    override fun requestAvailableRewards(): Completable = partnerRewardsSubDataManager.requestAvailableRewards()

    // As a Single, this yields the text at most once per subscription, not a stream of updates.
    override fun getUnavailableRewardsErrorText(): Single<String> =
        partnerRewardsSubDataManager.getUnavailableRewardsErrorText()

    // Both prompt calls take the same promptType int and go to the same prompt sub manager.
    override fun enablePrompt(enable: Boolean, promptType: Int): Completable =
        promptSubDataManager.enablePrompt(enable, promptType)

    override fun isPromptEnabled(promptType: Int): Single<Boolean> = promptSubDataManager.isPromptEnabled(promptType)

    override fun findAddressBookUsers(): Single<List<UserContactDataModel>> =
        inviteUsersSubDataManager.findAddressBookUsers()

    // Each Pair goes to the invite manager unchanged; its two strings are interpreted there.
    override fun sendInvitations(contacts: List<Pair<String, String>>): Completable =
        inviteUsersSubDataManager.sendInvitations(contacts)

    override fun shareGym(gymId: Long, users: List<Long>): Completable = shareSubDataManager.shareGym(gymId, users)

    override fun observableInterests(): Observable<List<InterestDataModel>> =
        interestsSubDataManager.observableInterests()

    override fun requestInterests(): Completable = interestsSubDataManager.requestInterests()

    override fun observableInterest(interestId: Long): Observable<Optional<InterestDataModel>> =
        interestsSubDataManager.observableInterest(interestId)

    // Single and all-notification read marks go to the notification manager, which also supplies
    // the unread count stream.
    override fun markAsRead(notificationId: Long): Completable = notificationSubDataManager.markAsRead(notificationId)

    override fun requestFeed(): Completable = feedSubDataManager.requestFeed()

    // The last entry id and its creation time are passed on together. The Calendar object is
    // handed over, not copied.
    override fun requestMoreFeed(lastFeedEntryId: Long, earliestCreatedAt: Calendar): Completable =
        feedSubDataManager.requestMoreFeed(lastFeedEntryId, earliestCreatedAt)

    override fun observeFeed(page: Int): Observable<List<FeedEntryDataModel>> = feedSubDataManager.observeFeed(page)

    override fun observeFeedEntry(feedId: Long): Observable<Optional<FeedEntryDataModel>> =
        feedSubDataManager.observeFeedEntry(feedId)

    // Posts are created through the share manager, while the feed comment calls go to the feed
    // manager.
    override fun createPost(providerId: Long, text: String, eventId: Long): Completable =
        shareSubDataManager.createPost(providerId, text, eventId)

    override fun observeFeedComments(feedId: Long): Observable<List<FeedCommentDataModel>> =
        feedSubDataManager.observeFeedComments(feedId)

    override fun requestNotifications(): Completable = notificationSubDataManager.requestNotifications()

    override fun observeNotificationsPages(pages: Int): Observable<List<NotificationDataModel>> =
        notificationSubDataManager.observeNotificationsPages(pages)

    override fun markAllNotificationsAsRead(): Completable = notificationSubDataManager.markAllNotificationsAsRead()

    override fun observeUnReadNotificationCount(): Observable<Int> =
        notificationSubDataManager.observeUnReadNotificationCount()

    // Edits and deletes name both the feed entry and the comment inside it.
    override fun deleteFeedComment(feedId: Long, commentId: Long): Completable =
        feedSubDataManager.deleteFeedComment(feedId, commentId)

    override fun updateFeedComment(feedId: Long, commentId: Long, text: String): Completable =
        feedSubDataManager.updateFeedComment(feedId, commentId, text)

    override fun createFeedComment(feedId: Long, text: String): Completable =
        feedSubDataManager.createFeedComment(feedId, text)

    // Lookup by code yields an Optional per emission, observeCountries yields a plain list, and
    // requestCountries reports only completion or error.
    override fun observeCountry(countryCode: String): Observable<Optional<CountryDataModel>> =
        infoSubDataManager.observeCountry(countryCode)

    override fun observeCountries(): Observable<List<CountryDataModel>> = infoSubDataManager.observeCountries()

    override fun requestCountries(): Completable = infoSubDataManager.requestCountries()

    // Both search calls take a SearchQuery. searchInDb yields one PowerSearchModel per
    // subscription, while requestSearchInApi only reports completion or error.
    override fun searchInDb(search: SearchQuery): Single<PowerSearchModel> = searchSubDataManager.searchInDb(search)

    override fun requestSearchInApi(query: SearchQuery): Completable = searchSubDataManager.requestSearchInApi(query)

    override fun observeCalendarsSyncSettings(): Observable<SettingsCalendarSyncDataModel> =
        phoneCalendarSubDataManager.observeCalendarsSyncSettings()

    // Enabling names one personal calendar id; disabling takes no argument.
    override fun enableCalendarSync(personalCalendarId: Long): Completable =
        phoneCalendarSubDataManager.enableCalendarSync(personalCalendarId)

    override fun disableSyncWithPhoneCalendars(): Completable = phoneCalendarSubDataManager.disableSyncWithPhoneCalendars()
}
