/*
 * Routes every package-related read and write to the matching DAO on the single AppDatabase and
 * holds no state beyond that reference. Passes, bundles and memberships each have their own DAO,
 * and purchases, membership purchase status, payments, billing periods, event links and band names
 * have theirs. Insert and delete calls return nothing and pass their arguments straight through.
 * Observe methods adapt DAO results to RxJava Observables, mapping single-row lookups through
 * firstOptional to produce the declared Optional type. The Flow methods return the DAO Flow
 * unchanged.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.PackagesDatabaseHelper
import com.talbebex.android.domain.models.packages.PackageBundleModel
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageMembershipPaymentRecordModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseModel
import com.talbebex.android.domain.models.packages.PackageMembershipPurchaseStatusModel
import com.talbebex.android.domain.models.packages.PackagePassModel
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import com.talbebex.android.domain.models.provider.PackageBandNameModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * The helper is built around one AppDatabase instance, and every method below reads one DAO
 * property from it per call.
 */
class PackagesDatabaseHelperImpl(
    val appDatabase: AppDatabase
) : PackagesDatabaseHelper {

    /**
     * The insert overloads are picked at compile time by the argument's static type, so each model
     * type reaches only its own DAO.
     */
    override fun insert(item: PackageBundleModel) {
        appDatabase.packageBundleDao.insert(item)
    }

    override fun insert(item: PackagePassModel) {
        appDatabase.packagePassDao.insert(item)
    }

    override fun insert(item: PackageMembershipModel) {
        appDatabase.packageMembershipDao.insert(item)
    }

    override fun insert(item: PurchasePackageModel) {
        appDatabase.purchasePackageDao.insert(item)
    }

    override fun deleteProviderPassPackages(providerId: Long) {
        appDatabase.packagePassDao.deleteProviderPassPackages(providerId)
    }

    /**
     * Returns the DAO's nullable result unchanged, so a missing id reaches the caller as null, not
     * as an empty Optional.
     */
    override fun getPassPackage(id: Long): PackagePassModel? {
        return appDatabase.packagePassDao.getPassPackage(id)
    }

    /**
     * A list query with no Optional mapping: each DAO emission is converted with toObservable and
     * passed on as a whole list.
     */
    override fun observeProviderPassPackages(providerId: Long): Observable<List<PackagePassModel>> {
        return appDatabase.packagePassDao.observeProviderPassPackages(providerId).toObservable()
    }

    /**
     * Kept in coroutine form: providerId and limit go to the DAO as given and its Flow is returned
     * without conversion to RxJava.
     */
    override fun getProviderPassPackagesFlow(
        providerId: Long,
        limit: Int
    ): Flow<List<PackagePassModel>> {
        return appDatabase.packagePassDao.getProviderPassPackagesFlow(providerId, limit)
    }

    /**
     * Each DAO emission is mapped through firstOptional before conversion, giving subscribers the
     * Optional the interface declares for a single package.
     */
    override fun observePassPackageById(packageId: Long): Observable<Optional<PackagePassModel>> {
        return appDatabase.packagePassDao.observePassPackageById(packageId)
            .map {
                it.firstOptional()
            }.toObservable()
    }

    override fun observeEventPassPackages(
        eventId: Long,
        multiBook: Boolean?,
        minCredits: Int?
    ): Observable<List<PackagePassModel>> {
        // A null minCredits becomes 0 for passes, so a call with null is the same as a call with
        // 0. The DAO also takes minCredits before multiBook, the reverse of this method's order,
        // and multiBook is passed on still nullable.
        return appDatabase.packagePassDao.observeEventPassPackages(eventId, minCredits ?: 0, multiBook)
            .toObservable()
    }

    override fun deleteProviderBundlePackages(providerId: Long) {
        appDatabase.packageBundleDao.deleteProviderBundlePackages(providerId)
    }

    override fun getBundlePackage(id: Long): PackageBundleModel? {
        return appDatabase.packageBundleDao.getBundlePackage(id)
    }

    override fun observeProviderBundlePackages(providerId: Long): Observable<List<PackageBundleModel>> {
        return appDatabase.packageBundleDao.observeProviderBundlePackages(providerId).toObservable()
    }

    override fun getProviderBundlePackagesFlow(
        providerId: Long,
        limit: Int
    ): Flow<List<PackageBundleModel>> {
        return appDatabase.packageBundleDao.getProviderBundlePackagesFlow(providerId, limit)
    }

    override fun observeBundlePackageById(packageId: Long): Observable<Optional<PackageBundleModel>> {
        return appDatabase.packageBundleDao.observeBundlePackageById(packageId)
            .map {
                it.firstOptional()
            }.toObservable()
    }

    override fun deleteProviderMembershipPackages(providerId: Long) {
        appDatabase.packageMembershipDao.deleteProviderMembershipPackages(providerId)
    }

    override fun getMembershipPackage(id: Long): PackageMembershipModel? {
        // The DAO method is named getPackageMembership, not getMembershipPackage like this
        // wrapper.
        return appDatabase.packageMembershipDao.getPackageMembership(id)
    }

    override fun observeProviderMembershipPackages(providerId: Long): Observable<List<PackageMembershipModel>> {
        return appDatabase.packageMembershipDao.observeProviderMembershipPackages(providerId)
            .toObservable()
    }

    override fun getProviderMembershipPackagesFlow(
        providerId: Long,
        limit: Int
    ): Flow<List<PackageMembershipModel>> {
        return appDatabase.packageMembershipDao.getProviderMembershipPackagesFlow(providerId, limit)
    }

    /**
     * Unlike passes and bundles, membership event queries take no credit filter, only eventId and
     * the nullable multiBook flag.
     */
    override fun observeEventMembershipPackages(
        eventId: Long,
        multiBook: Boolean?
    ): Observable<List<PackageMembershipModel>> {
        return appDatabase.packageMembershipDao.observeEventMembershipPackages(eventId, multiBook)
            .toObservable()
    }

    override fun observeMembershipPackageById(packageId: Long): Observable<Optional<PackageMembershipModel>> {
        return appDatabase.packageMembershipDao.observeMembershipPackageById(packageId)
            .map {
                it.firstOptional()
            }.toObservable()
    }

    /**
     * Calls the same DAO query and mapping as observePackageMembershipPurchaseStatus below, so
     * both methods give the same stream for the same packageId.
     */
    override fun observeMembershipPurchaseStatus(packageId: Long): Observable<Optional<PackageMembershipPurchaseStatusModel>> {
        return appDatabase.packageMembershipPurchaseStatusDao.observePackageMembershipPurchaseStatus(packageId)
            .map {
                it.firstOptional()
            }
            .toObservable()
    }

    override fun observeEventBundlePackages(
        eventId: Long,
        multiBook: Boolean?,
        minCredits: Int?
    ): Observable<List<PackageBundleModel>> {
        // A null minCredits becomes -1 here, not the 0 used for passes. Null therefore sends -1
        // for bundles but 0 for passes, while an explicit 3 is sent as 3 to both. Keep these
        // defaults separate when changing either one.
        return appDatabase.packageBundleDao.observeEventBundlePackages(eventId, minCredits ?: -1, multiBook)
            .toObservable()
    }

    override fun deleteAllUserPackages(userId: Long) {
        appDatabase.purchasePackageDao.deleteAllUserPackages(userId)
    }

    override fun observeUserPurchasedPackages(userId: Long): Observable<List<PurchasePackageModel>> {
        return appDatabase.purchasePackageDao.observeUserPurchasedPackages(userId).toObservable()
    }

    override fun observePurchasePackage(id: Long): Observable<Optional<PurchasePackageModel>> {
        return appDatabase.purchasePackageDao.observePurchasePackage(id).map {
            it.firstOptional()
        }.toObservable()
    }

    /**
     * Narrows a user's purchases by packageId and the packageType string, wraps the first match in
     * an Optional, and converts with toObservable.
     */
    override fun observePurchasePackage(
        userId: Long,
        packageId: Long,
        packageType: String
    ): Observable<Optional<PurchasePackageModel>> {
        return appDatabase.purchasePackageDao
            .observeUserPurchasedPackages(userId, packageId, packageType)
            .map { it.firstOptional() }
            .toObservable()
    }

    override fun observeUserPackagePassPurchases(userId: Long, live: Boolean?): Observable<List<PurchasePackageModel>> {
        // The purchase type is fixed to the literal "pass". The bundle variant below differs only
        // in passing "bundle". A nullable live flag is forwarded as is.
        return appDatabase.purchasePackageDao.observeUserPackagePurchases(userId, "pass", live)
            .toObservable()
    }

    override fun observeUserPackageBundlePurchases(userId: Long, live: Boolean?): Observable<List<PurchasePackageModel>> {
        return appDatabase.purchasePackageDao.observeUserPackagePurchases(userId, "bundle", live)
            .toObservable()
    }

    /**
     * Membership purchases come from their own DAO, not from purchasePackageDao. The DAO already
     * returns an Observable, so no toObservable call is made here.
     */
    override fun observeUserPackageMembershipPurchases(
        userId: Long,
        live: Boolean?
    ): Observable<List<PackageMembershipPurchaseModel>> {
        return appDatabase.packageMembershipPurchaseDao.observeUserPackageMembershipPurchases(userId, live)
    }

    override fun observePackageMembershipPurchase(
        userId: Long,
        packageId: Long
    ): Observable<Optional<PackageMembershipPurchaseModel>> {
        // Like the list query above, the DAO gives an Observable directly, so only the
        // firstOptional mapping is applied.
        return appDatabase.packageMembershipPurchaseDao.observePackageMembershipPurchases(userId, packageId)
            .map { it.firstOptional() }
    }

    override fun observePackageMembershipPurchase(packagePurchaseId: Long): Observable<Optional<PackageMembershipPurchaseModel>> {
        return appDatabase.packageMembershipPurchaseDao.observePackageMembershipPurchase(packagePurchaseId)
            .map {
                it.firstOptional()
            }.toObservable()
    }

    override fun observePackageMembershipPurchaseStatus(packageId: Long): Observable<Optional<PackageMembershipPurchaseStatusModel>> {
        return appDatabase.packageMembershipPurchaseStatusDao.observePackageMembershipPurchaseStatus(packageId)
            .map { it.firstOptional() }
            .toObservable()
    }

    /**
     * Payment records are looked up by the purchase id, not the package id, and are emitted as a
     * full list.
     */
    override fun observePackageMembershipPurchasePaymentRecords(packagePurchaseId: Long): Observable<List<PackageMembershipPaymentRecordModel>> {
        return appDatabase.packageMembershipPaymentRecordDao.observePurchasePaymentRecords(packagePurchaseId)
            .toObservable()
    }

    /**
     * These three deletions remove event-package links from one table: by package and type, by
     * event for every type, or by event limited to one type.
     */
    override fun deletePackageEvents(packageId: Long, packageType: String) {
        appDatabase.eventPackagesDao.deletePackageEvents(packageId, packageType)
    }

    override fun deleteEventPackages(eventId: Long) {
        appDatabase.eventPackagesDao.deleteEventPackages(eventId)
    }

    override fun deleteEventPackages(eventId: Long, packageType: String) {
        appDatabase.eventPackagesDao.deleteEventPackages(eventId, packageType)
    }

    override fun insert(item: PackageBandNameModel) {
        appDatabase.packageBandNameDao.insert(item)
    }

    /**
     * Band names are read per provider. deleteProviderBandNamesAll below clears the same
     * provider's rows, and insert above adds them one model at a time.
     */
    override fun observePackageBandModel(providerId: Long): Observable<List<PackageBandNameModel>> {
        return appDatabase.packageBandNameDao.observePackageBandModel(providerId)
            .toObservable()
    }

    override fun deleteProviderBandNamesAll(providerId: Long) {
        appDatabase.packageBandNameDao.deleteProviderBandNamesAll(providerId)
    }

    /**
     * Billing periods are keyed by the membership purchase id, like the payment records above, and
     * each DAO emission is converted with toObservable.
     */
    override fun observePackageMembershipPurchaseBillingPeriods(packagePurchaseId: Long): Observable<List<PackageMembershipBillingPeriodModel>> {
        return appDatabase.packageMembershipBillingPeriodDao.observePurchaseBillingPeriods(packagePurchaseId)
            .toObservable()
    }
}
