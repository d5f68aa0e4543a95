/*
 * Defines the app's Room database: the entity classes that become its tables, two type converters
 * shared by all of them, an abstract property for each DAO, and a method that empties most tables.
 * Room generates the concrete subclass that implements every abstract DAO property, so the
 * properties have no body here. clearImportantTables reaches the tables only through those
 * properties. It calls deleteAll on 55 of the 60 DAOs inside one transaction and leaves the other
 * five alone.
 */
package com.talbebex.android.data.db

import androidx.room.RoomDatabase
import androidx.room.Database
import androidx.room.TypeConverters
import com.talbebex.android.data.db.converters.DateConverter
import com.talbebex.android.data.db.converters.EncodedArrayConverter
import com.talbebex.android.domain.models.InterestModel
import com.talbebex.android.domain.models.booking.PaymentCardModel
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.courses.CourseOnDemandObjectModel
import com.talbebex.android.domain.models.courses.CourseStatusModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.domain.models.event.CancellationPolicyModel
import com.talbebex.android.domain.models.event.EventAlternativeModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.domain.models.event.EventModel
import com.talbebex.android.domain.models.event.EventStatusModel
import com.talbebex.android.domain.models.event.UserEventModel
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel
import com.talbebex.android.domain.models.feed.FeedCommentModel
import com.talbebex.android.domain.models.feed.FeedModel
import com.talbebex.android.domain.models.info.CountryModel
import com.talbebex.android.domain.models.messages.MessageModel
import com.talbebex.android.domain.models.notifications.NotificationModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import com.talbebex.android.domain.models.packages.CoursePackageModel
import com.talbebex.android.domain.models.packages.EventPackageModel
import com.talbebex.android.domain.models.packages.OnDemandObjectPackageModel
import com.talbebex.android.domain.models.packages.PackageBundleModel
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageMembershipPaymentRecordModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel
import com.talbebex.android.domain.models.packages.PackagePassModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.domain.models.provider.ExternalUserModel
import com.talbebex.android.domain.models.provider.PackageBandNameModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.domain.models.provider.ProviderFollowerModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.provider.ProviderSearchModel
import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel
import com.talbebex.android.domain.models.provider.UserProviderPermissionModel
import com.talbebex.android.domain.models.rewards.PartnerRewardModel
import com.talbebex.android.domain.models.rewards.RewardPointModel
import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import com.talbebex.android.domain.models.settings.UserNotificationSettingItemModel
import com.talbebex.android.domain.models.sponsored_promotions.SponsoredPromotionViewModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.ProviderCustomerModel
import com.talbebex.android.domain.models.user.ProviderInstructorModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import com.talbebex.android.domain.models.user.UserInterestModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserProviderModel
import com.talbebex.android.domain.models.user.UserSubProfileModel
import com.talbebex.android.data.db.dao.CancellationPolicyDao
import com.talbebex.android.data.db.dao.CardDao
import com.talbebex.android.data.db.dao.CountryDao
import com.talbebex.android.data.db.dao.CourseBookingDao
import com.talbebex.android.data.db.dao.CourseBookingRecordDao
import com.talbebex.android.data.db.dao.CourseDao
import com.talbebex.android.data.db.dao.CourseOnDemandObjectDao
import com.talbebex.android.data.db.dao.CoursePackageDao
import com.talbebex.android.data.db.dao.CourseStatusDao
import com.talbebex.android.data.db.dao.CustomerRecordDao
import com.talbebex.android.data.db.dao.EventAlternativesDao
import com.talbebex.android.data.db.dao.EventBookingDao
import com.talbebex.android.data.db.dao.EventDao
import com.talbebex.android.data.db.dao.EventPackagesDao
import com.talbebex.android.data.db.dao.EventStatusDao
import com.talbebex.android.data.db.dao.FeatureFlagStateDao
import com.talbebex.android.data.db.dao.FeedCommentDao
import com.talbebex.android.data.db.dao.FeedDao
import com.talbebex.android.data.db.dao.TalbebexCancellationPolicyDao
import com.talbebex.android.data.db.dao.InterestsDao
import com.talbebex.android.data.db.dao.LocationDao
import com.talbebex.android.data.db.dao.MessagesDao
import com.talbebex.android.data.db.dao.NotificationsDao
import com.talbebex.android.data.db.dao.OnDemandObjectDao
import com.talbebex.android.data.db.dao.OnDemandObjectPackagesDao
import com.talbebex.android.data.db.dao.OnDemandObjectPurchaseDao
import com.talbebex.android.data.db.dao.OnDemandObjectPurchaseStatusDao
import com.talbebex.android.data.db.dao.OnDemandObjectStatusDao
import com.talbebex.android.data.db.dao.PackageBandNameDao
import com.talbebex.android.data.db.dao.PackageBundleDao
import com.talbebex.android.data.db.dao.PackageMembershipBillingPeriodDao
import com.talbebex.android.data.db.dao.PackageMembershipDao
import com.talbebex.android.data.db.dao.PackageMembershipPaymentRecordDao
import com.talbebex.android.data.db.dao.PackageMembershipPurchaseDao
import com.talbebex.android.data.db.dao.PackageMembershipPurchaseStatusDao
import com.talbebex.android.data.db.dao.PackagePassDao
import com.talbebex.android.data.db.dao.ParticipationConsentRequirementsDao
import com.talbebex.android.data.db.dao.ParticipationWaiverDao
import com.talbebex.android.data.db.dao.PartnerRewardDao
import com.talbebex.android.data.db.dao.PaymentMethodDao
import com.talbebex.android.data.db.dao.ProviderCustomerDao
import com.talbebex.android.data.db.dao.ProviderDao
import com.talbebex.android.data.db.dao.ProviderExternalLinkDao
import com.talbebex.android.data.db.dao.ProviderExternalUserDao
import com.talbebex.android.data.db.dao.ProviderFollowerDao
import com.talbebex.android.data.db.dao.ProviderInstructorDao
import com.talbebex.android.data.db.dao.ProviderSearchDao
import com.talbebex.android.data.db.dao.PurchasePackageDao
import com.talbebex.android.data.db.dao.RewardPointsDao
import com.talbebex.android.data.db.dao.SponsoredPromotionViewDao
import com.talbebex.android.data.db.dao.UserAdminProviderDao
import com.talbebex.android.data.db.dao.UserEmailNotificationsSettingsDao
import com.talbebex.android.data.db.dao.UserEventDao
import com.talbebex.android.data.db.dao.UserInterestDao
import com.talbebex.android.data.db.dao.UserNetworkDao
import com.talbebex.android.data.db.dao.UserPrivacySettingsDao
import com.talbebex.android.data.db.dao.UserProfileDao
import com.talbebex.android.data.db.dao.UserProviderDao
import com.talbebex.android.data.db.dao.UserProviderPermissionDao
import com.talbebex.android.data.db.dao.UserSubProfileDao

/**
 * Room creates a table for each of these 60 entity classes and checks DAO queries against them at
 * compile time, so a model must be listed here before any DAO can read or write it. Any change to
 * an entity's fields or to this list needs the version raised above 77. Because exportSchema is
 * false, no schema file is written, and how an older on-device database is upgraded is decided
 * where the database is built, not here.
 */
@Database(
    entities = [
        CancellationPolicyModel::class,
        CountryModel::class,
        CourseBookingModel::class,
        CourseBookingRecordModel::class,
        CourseModel::class,
        CourseOnDemandObjectModel::class,
        CoursePackageModel::class,
        CourseStatusModel::class,
        CustomerRecordModel::class,
        EventAlternativeModel::class,
        EventBookingModel::class,
        EventModel::class,
        EventPackageModel::class,
        EventStatusModel::class,
        ExternalUserModel::class,
        FeatureFlagStateModel::class,
        FeedCommentModel::class,
        FeedModel::class,
        InterestModel::class,
        LocationModel::class,
        MessageModel::class,
        NotificationModel::class,
        ObjectPaymentMethodModel::class,
        OnDemandObjectModel::class,
        OnDemandObjectPackageModel::class,
        OnDemandObjectPurchaseModel::class,
        OnDemandObjectPurchaseStatusModel::class,
        OnDemandObjectStatusModel::class,
        PackageBandNameModel::class,
        PackageBundleModel::class,
        PackageMembershipBillingPeriodModel::class,
        PackageMembershipModel::class,
        PackageMembershipPaymentRecordModel::class,
        PackageMembershipPurchaseModel::class,
        PackageMembershipPurchaseStatusModel::class,
        PackagePassModel::class,
        ParticipationConsentRequirementsModel::class,
        ParticipationWaiverModel::class,
        PartnerRewardModel::class,
        PaymentCardModel::class,
        ProviderCustomerModel::class,
        ProviderExternalLinkModel::class,
        ProviderFollowerModel::class,
        ProviderInstructorModel::class,
        ProviderModel::class,
        ProviderSearchModel::class,
        PurchasePackageModel::class,
        RewardPointModel::class,
        SettingsPrivacyModel::class,
        SponsoredPromotionViewModel::class,
        TalbebexCancellationPolicyModel::class,
        UserAdminProviderModel::class,
        UserEventModel::class,
        UserInterestModel::class,
        UserNetworkModel::class,
        UserNotificationSettingItemModel::class,
        UserProfileModel::class,
        UserProviderModel::class,
        UserProviderPermissionModel::class,
        UserSubProfileModel::class
    ],
    version = 77,
    exportSchema = false
)
/**
 * The converters are registered at database level, so both apply to every entity and DAO listed
 * here; a field of a type they handle needs no converter annotation of its own.
 */
@TypeConverters(DateConverter::class, EncodedArrayConverter::class)
abstract class AppDatabase : RoomDatabase() {
    // Room's generated subclass supplies each getter, and callers reach a DAO through the built
    // database, such as db.userProfileDao. Adding a DAO means adding a property here and, when its
    // table holds data that must not outlive a clear, also adding a deleteAll call in
    // clearImportantTables.
    abstract val userProfileDao: UserProfileDao
    abstract val userSubProfileDao: UserSubProfileDao
    abstract val providerInstructorDao: ProviderInstructorDao
    abstract val userNetworkDao: UserNetworkDao
    // countryDao, locationDao and interestsDao have no call in clearImportantTables, while
    // userInterestDao below does; keep the two interest DAOs apart when editing that list.
    abstract val countryDao: CountryDao
    abstract val locationDao: LocationDao
    abstract val interestsDao: InterestsDao
    abstract val userInterestDao: UserInterestDao
    abstract val userProviderDao: UserProviderDao
    // providerDao and providerSearchDao are separate DAOs, and both are cleared at different
    // places in the delete list.
    abstract val providerDao: ProviderDao
    abstract val providerSearchDao: ProviderSearchDao
    abstract val messagesDao: MessagesDao
    // cardDao and paymentMethodDao are separate DAOs, and each needs its own deleteAll call in
    // clearImportantTables.
    abstract val cardDao: CardDao
    abstract val userAdminProviderDao: UserAdminProviderDao
    abstract val userEmailNotificationsSettingsDao: UserEmailNotificationsSettingsDao
    abstract val partnerRewardDao: PartnerRewardDao
    // The property is named rewardPointDao but its type is RewardPointsDao, so look it up by type
    // when tracing its queries.
    abstract val rewardPointDao: RewardPointsDao
    // This DAO is distinct from talbebexCancellationPolicyDao near the end of the list: this one
    // is cleared, and that one is kept.
    abstract val cancellationPolicyDao: CancellationPolicyDao
    // The four event DAOs from here are all cleared, together with eventPackagesDao and
    // eventBookingDao, which are declared further down.
    abstract val eventDao: EventDao
    abstract val eventStatusDao: EventStatusDao
    abstract val userEventDao: UserEventDao
    abstract val eventAlternativesDao: EventAlternativesDao
    abstract val userProviderPermissionDao: UserProviderPermissionDao
    // The nine package DAOs from packageBandNameDao to purchasePackageDao, plus eventPackagesDao,
    // are cleared by ten consecutive calls in clearImportantTables.
    abstract val packageBandNameDao: PackageBandNameDao
    abstract val packageBundleDao: PackageBundleDao
    abstract val packagePassDao: PackagePassDao
    abstract val packageMembershipDao: PackageMembershipDao
    abstract val packageMembershipPurchaseStatusDao: PackageMembershipPurchaseStatusDao
    abstract val packageMembershipPurchaseDao: PackageMembershipPurchaseDao
    abstract val packageMembershipPaymentRecordDao: PackageMembershipPaymentRecordDao
    abstract val packageMembershipBillingPeriodDao: PackageMembershipBillingPeriodDao
    abstract val purchasePackageDao: PurchasePackageDao
    abstract val eventPackagesDao: EventPackagesDao
    abstract val feedDao: FeedDao
    abstract val feedCommentDao: FeedCommentDao
    abstract val notificationsDao: NotificationsDao
    abstract val userPrivacySettingsDao: UserPrivacySettingsDao
    // eventBookingDao, providerExternalUserDao, providerFollowerDao, customerRecordDao and
    // participationWaiverDao are all cleared. providerCustomerDao, declared later, is cleared
    // between providerExternalUserDao and providerFollowerDao.
    abstract val eventBookingDao: EventBookingDao
    abstract val providerExternalUserDao: ProviderExternalUserDao
    abstract val providerFollowerDao: ProviderFollowerDao
    abstract val customerRecordDao: CustomerRecordDao
    abstract val participationWaiverDao: ParticipationWaiverDao
    // The four course DAOs are cleared as one run of calls. courseOnDemandObjectDao and
    // coursePackageDao, declared further down, are cleared near the end.
    abstract val courseDao: CourseDao
    abstract val courseStatusDao: CourseStatusDao
    abstract val courseBookingDao: CourseBookingDao
    abstract val courseBookingRecordDao: CourseBookingRecordDao
    // The four on-demand object DAOs are cleared together. onDemandObjectPackagesDao and
    // courseOnDemandObjectDao are cleared later in the block.
    abstract val onDemandObjectDao: OnDemandObjectDao
    abstract val onDemandObjectStatusDao: OnDemandObjectStatusDao
    abstract val onDemandObjectPurchaseDao: OnDemandObjectPurchaseDao
    abstract val onDemandObjectPurchaseStatusDao: OnDemandObjectPurchaseStatusDao
    abstract val paymentMethodDao: PaymentMethodDao
    abstract val providerCustomerDao: ProviderCustomerDao
    // sponsoredPromotionViewDao, onDemandObjectPackagesDao, providerExternalLinkDao,
    // courseOnDemandObjectDao, coursePackageDao and participationConsentRequirementsDao are
    // cleared in this declared order.
    abstract val sponsoredPromotionViewDao: SponsoredPromotionViewDao
    abstract val onDemandObjectPackagesDao: OnDemandObjectPackagesDao
    abstract val providerExternalLinkDao: ProviderExternalLinkDao
    abstract val courseOnDemandObjectDao: CourseOnDemandObjectDao
    abstract val coursePackageDao: CoursePackageDao
    abstract val participationConsentRequirementsDao: ParticipationConsentRequirementsDao
    abstract val talbebexCancellationPolicyDao: TalbebexCancellationPolicyDao
    // A new DAO added after this one is not cleared unless a call is also added to
    // clearImportantTables; nothing checks that the two lists match.
    abstract val featureFlagStateDao: FeatureFlagStateDao

    /**
     * Call this method to clear table data.
     */
    fun clearImportantTables() {
        // runInTransaction commits only if the whole block returns. If any deleteAll throws, Room
        // ends the transaction without marking it successful, every delete already run in the
        // block is rolled back, and the exception reaches the caller. Observers of these tables
        // are notified after the transaction ends, not after each delete. Room's beginTransaction
        // asserts it runs off the main thread unless main-thread queries were allowed when the
        // database was built.
        runInTransaction(Runnable {
            // country, interests, location, feature flag and talbebex cancellation policy tables are kept
            providerInstructorDao.deleteAll()
            userProfileDao.deleteAll()
            userInterestDao.deleteAll()
            userProviderDao.deleteAll()
            userNetworkDao.deleteAll()
            // providerDao is cleared here and providerSearchDao much later, but both land in the
            // same commit, so no committed state has one cleared and the other not.
            providerDao.deleteAll()
            messagesDao.deleteAll()
            cardDao.deleteAll()
            userAdminProviderDao.deleteAll()
            userEmailNotificationsSettingsDao.deleteAll()
            partnerRewardDao.deleteAll()
            rewardPointDao.deleteAll()
            cancellationPolicyDao.deleteAll()
            eventDao.deleteAll()
            eventStatusDao.deleteAll()
            userEventDao.deleteAll()
            eventAlternativesDao.deleteAll()
            userProviderPermissionDao.deleteAll()
            // Ten consecutive calls from here through eventPackagesDao clear every package DAO
            // declared above.
            packageBandNameDao.deleteAll()
            packageBundleDao.deleteAll()
            packagePassDao.deleteAll()
            packageMembershipDao.deleteAll()
            packageMembershipPurchaseStatusDao.deleteAll()
            packageMembershipPurchaseDao.deleteAll()
            packageMembershipPaymentRecordDao.deleteAll()
            packageMembershipBillingPeriodDao.deleteAll()
            purchasePackageDao.deleteAll()
            eventPackagesDao.deleteAll()
            feedDao.deleteAll()
            feedCommentDao.deleteAll()
            notificationsDao.deleteAll()
            userPrivacySettingsDao.deleteAll()
            eventBookingDao.deleteAll()
            providerExternalUserDao.deleteAll()
            // providerCustomerDao is declared much later in the class but is cleared here, between
            // the two other provider DAOs.
            providerCustomerDao.deleteAll()
            providerFollowerDao.deleteAll()
            customerRecordDao.deleteAll()
            participationWaiverDao.deleteAll()
            // providerSearchDao is cleared here, after participationWaiverDao, rather than next to
            // providerDao.
            providerSearchDao.deleteAll()
            // The course DAOs come first, then the on-demand object DAOs, with four calls each.
            courseDao.deleteAll()
            courseStatusDao.deleteAll()
            courseBookingDao.deleteAll()
            courseBookingRecordDao.deleteAll()
            onDemandObjectDao.deleteAll()
            onDemandObjectStatusDao.deleteAll()
            onDemandObjectPurchaseDao.deleteAll()
            onDemandObjectPurchaseStatusDao.deleteAll()
            // paymentMethodDao is cleared here, separately from cardDao earlier in the block.
            paymentMethodDao.deleteAll()
            sponsoredPromotionViewDao.deleteAll()
            onDemandObjectPackagesDao.deleteAll()
            providerExternalLinkDao.deleteAll()
            courseOnDemandObjectDao.deleteAll()
            coursePackageDao.deleteAll()
            participationConsentRequirementsDao.deleteAll()
            // This is the last call in the block; once it returns without throwing, Room marks the
            // transaction successful and commits all 55 deletes together.
            userSubProfileDao.deleteAll()
        })
    }
}
