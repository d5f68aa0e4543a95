package com.talbebex.android.data.db

import androidx.room.RoomDatabase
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
 * Room generates the implementation of this class and of every DAO getter below. Each getter
 * returns the DAO for one table family, and the same DAOs are used by clearImportantTables, so the
 * two lists have to be kept in step by hand.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * When a DAO getter is added here, decide whether its table holds user data. If it does, add
     * its deleteAll to clearImportantTables as well; otherwise the table keeps its rows after the
     * other user data is cleared.
     */
    abstract fun getUserProfileDao(): UserProfileDao
    abstract fun getUserSubProfileDao(): UserSubProfileDao
    abstract fun getProviderInstructorDao(): ProviderInstructorDao
    abstract fun getUserNetworkDao(): UserNetworkDao
    abstract fun getCountryDao(): CountryDao
    abstract fun getLocationDao(): LocationDao
    abstract fun getInterestsDao(): InterestsDao
    abstract fun getUserInterestDao(): UserInterestDao
    abstract fun getUserProviderDao(): UserProviderDao
    abstract fun getProviderDao(): ProviderDao
    abstract fun getProviderSearchDao(): ProviderSearchDao
    abstract fun getMessagesDao(): MessagesDao
    abstract fun getCardDao(): CardDao
    abstract fun getUserAdminProviderDao(): UserAdminProviderDao
    abstract fun getUserEmailNotificationsSettingsDao(): UserEmailNotificationsSettingsDao
    abstract fun getPartnerRewardDao(): PartnerRewardDao
    abstract fun getRewardPointDao(): RewardPointsDao
    abstract fun getCancellationPolicyDao(): CancellationPolicyDao
    abstract fun getEventDao(): EventDao
    abstract fun getEventStatusDao(): EventStatusDao
    abstract fun getUserEventDao(): UserEventDao
    abstract fun getEventAlternativesDao(): EventAlternativesDao
    abstract fun getUserProviderPermissionDao(): UserProviderPermissionDao
    abstract fun getPackageBandNameDao(): PackageBandNameDao
    abstract fun getPackageBundleDao(): PackageBundleDao
    abstract fun getPackagePassDao(): PackagePassDao
    abstract fun getPackageMembershipDao(): PackageMembershipDao
    abstract fun getPackageMembershipPurchaseStatusDao(): PackageMembershipPurchaseStatusDao
    abstract fun getPackageMembershipPurchaseDao(): PackageMembershipPurchaseDao
    abstract fun getPackageMembershipPaymentRecordDao(): PackageMembershipPaymentRecordDao
    abstract fun getPackageMembershipBillingPeriodDao(): PackageMembershipBillingPeriodDao
    abstract fun getPurchasePackageDao(): PurchasePackageDao
    abstract fun getEventPackagesDao(): EventPackagesDao
    abstract fun getFeedDao(): FeedDao
    abstract fun getFeedCommentDao(): FeedCommentDao
    abstract fun getNotificationsDao(): NotificationsDao
    abstract fun getUserPrivacySettingsDao(): UserPrivacySettingsDao
    abstract fun getEventBookingDao(): EventBookingDao
    abstract fun getProviderExternalUserDao(): ProviderExternalUserDao
    abstract fun getProviderFollowerDao(): ProviderFollowerDao
    abstract fun getCustomerRecordDao(): CustomerRecordDao
    abstract fun getParticipationWaiverDao(): ParticipationWaiverDao
    abstract fun getCourseDao(): CourseDao
    abstract fun getCourseStatusDao(): CourseStatusDao
    abstract fun getCourseBookingDao(): CourseBookingDao
    abstract fun getCourseBookingRecordDao(): CourseBookingRecordDao
    abstract fun getOnDemandObjectDao(): OnDemandObjectDao
    abstract fun getOnDemandObjectStatusDao(): OnDemandObjectStatusDao
    abstract fun getOnDemandObjectPurchaseDao(): OnDemandObjectPurchaseDao
    abstract fun getOnDemandObjectPurchaseStatusDao(): OnDemandObjectPurchaseStatusDao
    abstract fun getPaymentMethodDao(): PaymentMethodDao
    abstract fun getProviderCustomerDao(): ProviderCustomerDao
    abstract fun getSponsoredPromotionViewDao(): SponsoredPromotionViewDao
    abstract fun getOnDemandObjectPackagesDao(): OnDemandObjectPackagesDao
    abstract fun getProviderExternalLinkDao(): ProviderExternalLinkDao
    abstract fun getCourseOnDemandObjectDao(): CourseOnDemandObjectDao
    abstract fun getCoursePackageDao(): CoursePackageDao
    abstract fun getParticipationConsentRequirementsDao(): ParticipationConsentRequirementsDao
    /**
     * This table and the feature flag table below are left untouched by clearImportantTables, so
     * their rows outlive the clear.
     */
    abstract fun getTalbebexCancellationPolicyDao(): TalbebexCancellationPolicyDao
    abstract fun getFeatureFlagStateDao(): FeatureFlagStateDao

    /**
     * Call this method to clear table data.
     */
    fun clearImportantTables() {
        // All deletes run in one transaction: if any deleteAll throws, the earlier deletes are
        // rolled back and no table is left half cleared. Observers of these tables see the change
        // only after the transaction commits. Room by default refuses to begin a transaction on
        // the main thread, so call this from a background thread unless the database builder
        // allows main thread queries.
        runInTransaction(Runnable {
            // country, interests, location, feature flag and talbebex cancellation policy tables are kept
            getProviderInstructorDao().deleteAll()
            getUserProfileDao().deleteAll()
            getUserInterestDao().deleteAll()
            getUserProviderDao().deleteAll()
            getUserNetworkDao().deleteAll()
            getProviderDao().deleteAll()
            getMessagesDao().deleteAll()
            getCardDao().deleteAll()
            getUserAdminProviderDao().deleteAll()
            getUserEmailNotificationsSettingsDao().deleteAll()
            getPartnerRewardDao().deleteAll()
            getRewardPointDao().deleteAll()
            getCancellationPolicyDao().deleteAll()
            getEventDao().deleteAll()
            getEventStatusDao().deleteAll()
            getUserEventDao().deleteAll()
            getEventAlternativesDao().deleteAll()
            getUserProviderPermissionDao().deleteAll()
            getPackageBandNameDao().deleteAll()
            getPackageBundleDao().deleteAll()
            getPackagePassDao().deleteAll()
            getPackageMembershipDao().deleteAll()
            getPackageMembershipPurchaseStatusDao().deleteAll()
            getPackageMembershipPurchaseDao().deleteAll()
            getPackageMembershipPaymentRecordDao().deleteAll()
            getPackageMembershipBillingPeriodDao().deleteAll()
            getPurchasePackageDao().deleteAll()
            getEventPackagesDao().deleteAll()
            getFeedDao().deleteAll()
            getFeedCommentDao().deleteAll()
            getNotificationsDao().deleteAll()
            getUserPrivacySettingsDao().deleteAll()
            getEventBookingDao().deleteAll()
            getProviderExternalUserDao().deleteAll()
            // Provider customers are cleared alongside the other provider tables, apart from their
            // position in the getter list.
            getProviderCustomerDao().deleteAll()
            getProviderFollowerDao().deleteAll()
            getCustomerRecordDao().deleteAll()
            getParticipationWaiverDao().deleteAll()
            // Provider search results are cleared with the rest of the user data, so they are not
            // kept across a clear.
            getProviderSearchDao().deleteAll()
            getCourseDao().deleteAll()
            getCourseStatusDao().deleteAll()
            getCourseBookingDao().deleteAll()
            getCourseBookingRecordDao().deleteAll()
            getOnDemandObjectDao().deleteAll()
            getOnDemandObjectStatusDao().deleteAll()
            getOnDemandObjectPurchaseDao().deleteAll()
            getOnDemandObjectPurchaseStatusDao().deleteAll()
            getPaymentMethodDao().deleteAll()
            getSponsoredPromotionViewDao().deleteAll()
            getOnDemandObjectPackagesDao().deleteAll()
            getProviderExternalLinkDao().deleteAll()
            getCourseOnDemandObjectDao().deleteAll()
            getCoursePackageDao().deleteAll()
            getParticipationConsentRequirementsDao().deleteAll()
            // User sub-profiles are cleared last. Since everything runs inside one transaction,
            // the order of these calls does not change the final state once it commits.
            getUserSubProfileDao().deleteAll()
        })
    }
}
