/*
 * Gives one database entry point that hands whole helper interfaces to injected instances through
 * Kotlin delegation, and forwards every method declared here to a DAO on appDatabase or to
 * privacyPolicyDao. Reactive DAO results are turned into Observables with toObservable().
 * Single-item streams are passed through firstOptional to emit an Optional. The date-based event
 * queries read the logged-in user id from preferences on each call. They turn a date string into a
 * half-open window of seconds before querying eventDao, and observeEventsForDates then groups the
 * results by day.
 */
package com.talbebex.android.data.db

import androidx.sqlite.db.SupportSQLiteQuery

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.convertToDateString
import com.talbebex.android.base.utils.convertToTimestamp
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.startOfDay
import com.talbebex.android.base.utils.startOfMonth
import com.talbebex.android.base.utils.startOfNextDay
import com.talbebex.android.base.utils.startOfNextMonth
import com.talbebex.android.data.db.dao.PrivacyPolicyDao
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
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.interactors.impl.SettingsSubDataManagerImpl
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

import java.util.Calendar

/**
 * Kotlin class delegation sends each call of Transaction and of the ten helper interfaces listed
 * after it to the matching constructor argument. A member written in this class body would
 * override the delegated one. Those arguments are not kept as properties, so only the interfaces
 * reach them. appDatabase overrides a property of DatabaseHelper, and the forwarding methods below
 * depend on it.
 */
class DatabaseHelperImpl(
    override val appDatabase: AppDatabase,
    val privacyPolicyDao: PrivacyPolicyDao,
    transaction: Transaction,
    providersDatabaseHelper: ProvidersDatabaseHelper,
    eventsDatabaseHelper: EventsDatabaseHelper,
    coursesDatabaseHelper: CoursesDatabaseHelper,
    packagesDatabaseHelper: PackagesDatabaseHelper,
    paymentCardsDatabaseHelper: PaymentCardsDatabaseHelper,
    featureFlagsDatabaseHelper: FeatureFlagsDatabaseHelper,
    messagesDatabaseHelper: MessagesDatabaseHelper,
    onDemandObjectsDatabaseHelper: OnDemandObjectsDatabaseHelper,
    paymentMethodsDatabaseHelper: PaymentMethodsDatabaseHelper,
    sponsoredPromotionsDatabaseHelper: SponsoredPromotionsDatabaseHelper,
    val preferenceHelper: PreferenceHelper
) : DatabaseHelper,
    Transaction by transaction,
    ProvidersDatabaseHelper by providersDatabaseHelper,
    EventsDatabaseHelper by eventsDatabaseHelper,
    CoursesDatabaseHelper by coursesDatabaseHelper,
    PackagesDatabaseHelper by packagesDatabaseHelper,
    PaymentCardsDatabaseHelper by paymentCardsDatabaseHelper,
    FeatureFlagsDatabaseHelper by featureFlagsDatabaseHelper,
    MessagesDatabaseHelper by messagesDatabaseHelper,
    OnDemandObjectsDatabaseHelper by onDemandObjectsDatabaseHelper,
    PaymentMethodsDatabaseHelper by paymentMethodsDatabaseHelper,
    SponsoredPromotionsDatabaseHelper by sponsoredPromotionsDatabaseHelper {

    /**
     * The blocking variant runs on the calling thread. deleteUserProviderSuspend below is the
     * coroutine form of the same delete.
     */
    override fun deleteUserProvider(userId: Long, providerId: Long) {
        appDatabase.userProviderDao.deleteUserProvider(userId, providerId)
    }

    override suspend fun deleteUserProviderSuspend(userId: Long, providerId: Long) {
        appDatabase.userProviderDao.deleteUserProviderSuspend(userId, providerId)
    }

    /**
     * Each emission from the DAO goes through firstOptional, so callers get an Optional rather
     * than the DAO's raw result.
     */
    override fun observeInterestById(id: Long): Observable<Optional<InterestModel>> {
        return appDatabase.interestsDao.observeInterestById(id).toObservable().map { it.firstOptional() }
    }

    /**
     * The tables cleared are whatever clearImportantTables on AppDatabase covers. This method adds
     * no table of its own.
     */
    override fun deleteAll() {
        appDatabase.clearImportantTables()
    }

    /**
     * These insert overloads are chosen by the static type of the argument at compile time, and
     * each model type goes to exactly one DAO. A new model type needs its own overload here and in
     * DatabaseHelper.
     */
    override fun insert(item: CancellationPolicyModel) {
        appDatabase.cancellationPolicyDao.insert(item)
    }

    override fun insert(item: CountryModel) {
        appDatabase.countryDao.insert(item)
    }

    override fun insert(item: FeedCommentModel) {
        appDatabase.feedCommentDao.insert(item)
    }

    override fun insert(item: FeedModel) {
        appDatabase.feedDao.insert(item)
    }

    override fun insert(item: TalbebexCancellationPolicyModel) {
        appDatabase.talbebexCancellationPolicyDao.insert(item)
    }

    override fun insert(item: NotificationModel) {
        appDatabase.notificationsDao.insert(item)
    }

    override fun insert(item: PartnerRewardModel) {
        appDatabase.partnerRewardDao.insert(item)
    }

    override fun insert(item: ExternalUserModel) {
        appDatabase.providerExternalUserDao.insert(item)
    }

    override fun insert(item: ProviderFollowerModel) {
        appDatabase.providerFollowerDao.insert(item)
    }

    override fun insert(item: RewardPointModel) {
        appDatabase.rewardPointDao.insert(item)
    }

    /**
     * Notification setting items are stored through the email-notifications settings DAO. The same
     * DAO serves deleteUserAll and observeUserEmail further down.
     */
    override fun insert(item: UserNotificationSettingItemModel) {
        appDatabase.userEmailNotificationsSettingsDao.insert(item)
    }

    override fun insert(item: UserEventModel) {
        appDatabase.userEventDao.insert(item)
    }

    override fun insert(item: UserInterestModel) {
        appDatabase.userInterestDao.insert(item)
    }

    override fun insert(item: UserNetworkModel) {
        appDatabase.userNetworkDao.insert(item)
    }

    override fun insert(item: SettingsPrivacyModel) {
        appDatabase.userPrivacySettingsDao.insert(item)
    }

    override fun insert(item: UserProfileModel) {
        appDatabase.userProfileDao.insert(item)
    }

    override fun insert(item: UserProviderPermissionModel) {
        appDatabase.userProviderPermissionDao.insert(item)
    }

    override fun insert(item: InterestModel) {
        appDatabase.interestsDao.insert(item)
    }

    override fun insert(item: LocationModel) {
        appDatabase.locationDao.insert(item)
    }

    override fun observeCountries(): Observable<List<CountryModel>> {
        return appDatabase.countryDao.observeCountries().toObservable()
    }

    /**
     * This works like observeInterestById, matching on countryCode and emitting an Optional
     * instead of a list.
     */
    override fun observeCountry(countryCode: String): Observable<Optional<CountryModel>> {
        return appDatabase.countryDao.observeCountry(countryCode).toObservable().map { it.firstOptional() }
    }

    /**
     * Despite the general name, this deletes only through feedCommentDao, so the ids must be feed
     * comment ids.
     */
    override fun deleteAllByIds(ids: List<Long>) {
        appDatabase.feedCommentDao.deleteAllByIds(ids)
    }

    override fun deleteAllFeedComments(id: Long) {
        appDatabase.feedCommentDao.deleteAllFeedComments(id)
    }

    override fun observeFeedComments(id: Long): Observable<List<FeedCommentModel>> {
        return appDatabase.feedCommentDao.observeFeedComments(id).toObservable()
    }

    /**
     * Like deleteAllByIds, this acts on one table only, here the feed table, so the id must be a
     * feed item id.
     */
    override fun deleteById(id: Long) {
        appDatabase.feedDao.deleteById(id)
    }

    /**
     * The limit goes to the DAO unchanged. How it caps or pages rows is decided by the DAO query.
     */
    override fun observeFeedPages(limit: Int): Observable<List<FeedModel>> {
        return appDatabase.feedDao.observeFeedPages(limit).toObservable()
    }

    override fun observeFeedItem(id: Long): Observable<Optional<FeedModel>> {
        return appDatabase.feedDao.observeFeedItem(id).toObservable().map { it.firstOptional() }
    }

    /**
     * This returns a value directly instead of a stream, so the query blocks the calling thread
     * until it finishes.
     */
    override fun getFeedById(id: Long): FeedModel? {
        return appDatabase.feedDao.getFeedById(id)
    }

    override fun observeTalbebexCancellationPolicyModel(): Observable<List<TalbebexCancellationPolicyModel>> {
        return appDatabase.talbebexCancellationPolicyDao.observeTalbebexCancellationPolicyModel()
            .toObservable()
    }

    override fun getInterest(id: Long): InterestModel? {
        return appDatabase.interestsDao.getInterest(id)
    }

    override fun observeAllInterests(): Observable<List<InterestModel>> {
        return appDatabase.interestsDao.observeAllInterests().toObservable()
    }

    override fun deleteLocationModels(objectId: Long, objectType: Int) {
        appDatabase.locationDao.deleteLocationModels(objectId, objectType)
    }

    override fun observeLocation(objectId: Long, objectType: Int): Observable<List<LocationModel>> {
        return appDatabase.locationDao.observeLocation(objectId, objectType).toObservable()
    }

    /**
     * pages is passed unchanged to the DAO, which decides how it maps to a row count.
     */
    override fun observeNotificationPages(pages: Int): Observable<List<NotificationModel>> {
        return appDatabase.notificationsDao.observeNotificationPages(pages).toObservable()
    }

    /**
     * Runs synchronously. Observers of observeUnReadCount see any change through the DAO stream,
     * not through a return value.
     */
    override fun markAllAsRead() {
        appDatabase.notificationsDao.markAllAsRead()
    }

    override fun observeUnReadCount(): Observable<Int> {
        return appDatabase.notificationsDao.observeUnReadCount().toObservable()
    }

    override fun observeRewards(): Observable<List<PartnerRewardModel>> {
        return appDatabase.partnerRewardDao.observeRewards().toObservable()
    }

    override fun observeRewardById(rewardId: Long): Observable<List<PartnerRewardModel>> {
        return appDatabase.partnerRewardDao.observeRewardById(rewardId).toObservable()
    }

    /**
     * This is the only part that reads through the separately injected privacyPolicyDao rather
     * than appDatabase. Its Observable and Single are returned as the DAO gives them.
     */
    override fun observeShowPrivacyPolicyRow(): Observable<Boolean> {
        return privacyPolicyDao.observeShowPrivacyPolicyRow()
    }

    override fun saveShowPrivacyPolicyRow(show: Boolean): Single<Boolean> {
        return privacyPolicyDao.saveShowPrivacyPolicyRow(show)
    }

    override fun deleteProviderExternalUsers(providerId: Long) {
        appDatabase.providerExternalUserDao.deleteProviderExternalUsers(providerId)
    }

    override fun getProviderExternalUserById(
        providerId: Long,
        userId: Long
    ): ExternalUserModel? {
        return appDatabase.providerExternalUserDao.getProviderExternalUserById(providerId, userId)
    }

    override fun observeProviderExternalUsers(providerId: Long): Observable<List<ExternalUserModel>> {
        return appDatabase.providerExternalUserDao.observeProviderExternalUsers(providerId)
            .toObservable()
    }

    override fun observeExternalUser(userId: Long): Observable<List<ExternalUserModel>> {
        return appDatabase.providerExternalUserDao.observeExternalUser(userId).toObservable()
    }

    override fun deleteProviderFollowers(providerId: Long) {
        appDatabase.providerFollowerDao.deleteProviderFollowers(providerId)
    }

    override fun observePoints(): Observable<List<RewardPointModel>> {
        return appDatabase.rewardPointDao.observePoints().toObservable()
    }

    /**
     * All three filters are forwarded to the DAO, which decides which settings rows match the
     * userId, isPro and isEmailNotifications combination.
     */
    override fun deleteUserAll(
        userId: Long,
        isPro: Boolean,
        isEmailNotifications: Boolean
    ) {
        appDatabase.userEmailNotificationsSettingsDao.deleteUserAll(
            userId,
            isPro,
            isEmailNotifications
        )
    }

    override fun observeUserEmail(loginUserId: Long): Observable<List<UserNotificationSettingItemModel>> {
        return appDatabase.userEmailNotificationsSettingsDao.observeUserEmail(loginUserId)
            .toObservable()
    }

    /**
     * Whether startTime and endTime are inclusive, and their unit, are set by the DAO query.
     */
    override fun deleteUserEventsByDate(userId: Long, startTime: Long, endTime: Long) {
        appDatabase.userEventDao.deleteUserEventsByDate(userId, startTime, endTime)
    }

    override fun deleteUserEvent(userId: Long, eventId: Long) {
        appDatabase.userEventDao.deleteUserEvent(userId, eventId)
    }

    override fun deleteUserInterests(userId: Long) {
        appDatabase.userInterestDao.deleteUserInterests(userId)
    }

    /**
     * The DAO already returns a Single, so no conversion is applied. Both lists go in as query
     * arguments.
     */
    override fun getSimilarUsersInterests(
        userIds: List<Long>,
        interestsId: List<Long>
    ): Single<List<UserInterestModel>> {
        return appDatabase.userInterestDao.getSimilarUsersInterests(userIds, interestsId)
    }

    override fun deleteUserNetwork(userId: Long, state: Int) {
        appDatabase.userNetworkDao.deleteUserNetwork(userId, state)
    }

    /**
     * The user's network rows for every state come back here, while deleteUserNetwork removes only
     * one state.
     */
    override fun observerUserNetwork(userId: Long): Observable<List<UserNetworkModel>> {
        return appDatabase.userNetworkDao.observerUserNetwork(userId).toObservable()
    }

    override fun deleteUserPrivacy(userId: Long) {
        appDatabase.userPrivacySettingsDao.deleteUserPrivacy(userId)
    }

    override fun observeUserPrivacy(loginUserId: Long): Observable<List<SettingsPrivacyModel>> {
        return appDatabase.userPrivacySettingsDao.observeUserPrivacy(loginUserId).toObservable()
    }

    override fun getUserProfile(userId: Long): UserProfileModel? {
        return appDatabase.userProfileDao.getUserProfile(userId)
    }

    override fun observeUserProfile(userId: Long): Observable<List<UserProfileModel>> {
        return appDatabase.userProfileDao.observeUserProfile(userId).toObservable()
    }

    /**
     * A coroutine Flow counterpart to observeUserProfile. It emits a nullable single profile
     * instead of a list.
     */
    override fun getUserProfileFlow(userId: Long): Flow<UserProfileModel?> {
        return appDatabase.userProfileDao.getUserProfileFlow(userId)
    }

    override fun observeUserProfilesById(ids: List<Long>): Observable<List<UserProfileModel>> {
        return appDatabase.userProfileDao.observeUserProfilesById(ids).toObservable()
    }

    override fun observeProviderUserProfiles(providerId: Long): Observable<List<UserProfileModel>> {
        return appDatabase.userProfileDao.observeProviderUserProfiles(providerId).toObservable()
    }

    /**
     * The caller builds the whole SQL statement and its arguments, and the DAO only runs it.
     * Errors in that query surface through the returned Single.
     */
    override fun searchUsers(query: SupportSQLiteQuery): Single<List<UserProfileModel>> {
        return appDatabase.userProfileDao.searchUsers(query)
    }

    override fun deleteUserProviderPermissions(userId: Long) {
        appDatabase.userProviderPermissionDao.deleteUserProviderPermissions(userId)
    }

    override fun observeUserProviderPermissions(userId: Long): Observable<List<UserProviderPermissionModel>> {
        return appDatabase.userProviderPermissionDao.observeUserProviderPermissions(userId)
            .toObservable()
    }

    /**
     * The blocking read looks up by event id, while observeParticipationWaiver below looks up by
     * waiver id.
     */
    override fun getParticipationWaiver(eventId: Long): ParticipationWaiverModel? {
        return appDatabase.participationWaiverDao.getParticipationWaiver(eventId)
    }

    override fun observeParticipationWaiver(waiverId: Long): Observable<Optional<ParticipationWaiverModel>> {
        return appDatabase.participationWaiverDao.observeParticipationWaiver(waiverId)
            .toObservable().map { it.firstOptional() }
    }

    override fun observeCustomerRecord(
        providerId: Long,
        customerId: Long,
        customerType: Int
    ): Observable<List<CustomerRecordModel>> {
        return appDatabase.customerRecordDao.observeCustomerRecord(providerId, customerId, customerType).toObservable()
    }

    /**
     * There are two overloads. This one finds a record by its own id, and the next by provider,
     * customer and customer type.
     */
    override fun getCustomerRecordFlow(customerRecordId: Long): Flow<CustomerRecordModel?> {
        return appDatabase.customerRecordDao.getCustomerRecordFlow(customerRecordId)
    }

    override fun getCustomerRecordFlow(providerId: Long, customerId: Long, customerType: Int): Flow<CustomerRecordModel?> {
        return appDatabase.customerRecordDao.getCustomerRecordFlow(providerId, customerId, customerType)
    }

    override fun observeCustomerRecords(customerId: Long, customerType: Int): Observable<List<CustomerRecordModel>> {
        return appDatabase.customerRecordDao.observeCustomerRecords(customerId, customerType).toObservable()
    }

    /**
     * This is read from preferences on every access, so a change of logged-in user affects the
     * next call. Streams already built keep the id they were built with. It falls back to 0L when
     * no id is stored.
     */
    private val loginUserId: Long
        get() = preferenceHelper.get(CurrentLoginUserProvider.CURRENT_USER_ID, 0L)

    /**
     * [start, end) in seconds of the day of date, or of its month; an unreadable date reads as
     * today.
     */
    private fun dateWindow(date: String, month: Boolean): Pair<Long, Long> {
        // An unparseable date falls back to the current moment, so bad input yields today's or
        // this month's window instead of failing.
        val day = DateUtils.convertFromDate(date) ?: Calendar.getInstance()
        return if (month) {
            // Each bound is computed on its own copy of day, so neither call can change the
            // calendar the other starts from. For example, a date on 14 March gives 1 March 00:00
            // up to 1 April 00:00.
            Pair(day.copy().startOfMonth().convertToTimestamp(), day.copy().startOfNextMonth().convertToTimestamp())
        } else {
            Pair(day.copy().startOfDay().convertToTimestamp(), day.copy().startOfNextDay().convertToTimestamp())
        }
    }

    /**
     * The window covers the whole month of date. The last three DAO arguments are always passed as
     * null.
     */
    override fun observeUserMonthEvents(date: String): Observable<List<EventWithStatusItemModel>> {
        val (from, to) = dateWindow(date, true)
        return appDatabase.eventDao.observeUserDateEvents(loginUserId, from, to, null, null, null).toObservable()
    }

    /**
     * The DAO takes a list of user ids, so the single logged-in id is wrapped in a one-element
     * list.
     */
    override fun observeEventsUserAttending(date: String): Observable<List<EventWithStatusItemModel>> {
        val (from, to) = dateWindow(date, false)
        return appDatabase.eventDao.observeUserBookedEvents(listOf(loginUserId), from, to, null, null, null).toObservable()
    }

    /**
     * This uses a one-day window with the same three trailing nulls as the month query, but runs
     * the provider-based DAO query.
     */
    override fun observeUserGymsEvents(date: String): Observable<List<EventWithStatusItemModel>> {
        val (from, to) = dateWindow(date, false)
        return appDatabase.eventDao.observeUserProviderDateEvents(loginUserId, from, to, null, null, null).toObservable()
    }

    /**
     * This has the same day window as observeUserGymsEvents, but queries the events of providers
     * where the user is an admin.
     */
    override fun observeUserAdminEvents(date: String): Observable<List<EventWithStatusItemModel>> {
        val (from, to) = dateWindow(date, false)
        return appDatabase.eventDao.observeUserProviderAdminDateEvents(loginUserId, from, to, null, null, null).toObservable()
    }

    /**
     * loginUserId is read once, when this is called, and later changes of user do not reach the
     * returned stream.
     */
    override fun observeUserAdminProviders(): Observable<List<UserAdminProviderModel>> {
        return appDatabase.userAdminProviderDao.observeAdminProviders(loginUserId).toObservable()
    }

    /**
     * fromCallable reads the preference when a subscriber subscribes, emits that one value and
     * completes. Later changes to the setting are not pushed.
     */
    override fun observeShowCancelledEventsForAdmin(): Observable<Boolean> {
        return Observable.fromCallable { preferenceHelper.get(SettingsSubDataManagerImpl.SHOW_CANCELLED_SESSIONS, false) }
    }

    /**
     * from is the start of startDate's day and to is the start of the day after endDate, so
     * endDate is included. If startDate and endDate are the same day, the window covers that
     * single day. An unparseable date falls back to today on either end.
     */
    override fun observeEventsForDates(startDate: String, endDate: String): Observable<List<Pair<String, Int>>> {
        val from = dateWindow(startDate, false).first
        val to = dateWindow(endDate, false).second
        // startTimestamp is in seconds and is multiplied by 1000 to get milliseconds. Events are
        // then grouped by their date string, and each group size becomes the count. Days with no
        // events produce no pair. groupBy keeps first-seen order, so the pairs follow the DAO's
        // row order.
        return appDatabase.eventDao.observeUserDateEvents(loginUserId, from, to, null, null, null).toObservable()
            .map { events ->
                events.groupBy { DateUtils.createFrom(it.eventItemModel.startTimestamp * 1000L).convertToDateString() }
                    .map { Pair(it.key, it.value.size) }
            }
    }

    /**
     * firstOrError takes only the first emission, so the Single does not follow later changes, and
     * it errors if the stream completes without emitting. The status part of each row is dropped,
     * keeping only eventItemModel.
     */
    override fun getEventsAlternatives(eventId: Long): Single<List<EventModel>> {
        return appDatabase.eventDao.observeAlternatives(eventId).firstOrError().map { events -> events.map { it.eventItemModel } }
    }
}
