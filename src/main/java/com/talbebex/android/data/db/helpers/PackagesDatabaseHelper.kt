/*
 * Declares the package side of the local store for three package kinds (pass, bundle, membership)
 * plus band names. It covers inserts, lookups by id, per-provider and per-event lists, user
 * purchases, membership purchase statuses, payment records and billing periods, and deletes by
 * event, package, user or provider. Reads follow three shapes: plain nullable getters, RxJava
 * Observables with Optional for single rows, and count-limited Flows for provider lists. Where one
 * method spans kinds, a packageType String selects the kind, so the compiler does not catch a
 * wrong value.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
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

interface PackagesDatabaseHelper {

    fun insert(item: PurchasePackageModel)
    fun insert(item: PackageMembershipModel)
    fun deleteEventPackages(eventId: Long)
    fun deleteEventPackages(eventId: Long, packageType: String)
    fun deleteAllUserPackages(userId: Long)
    fun insert(item: PackagePassModel)
    fun insert(item: PackageBundleModel)
    fun insert(item: PackageBandNameModel)

    /**
     * These getters are synchronous, so they run on the calling thread and finish before the
     * caller continues, unlike the observe variants below.
     */
    fun getPassPackage(id: Long): PackagePassModel?
    fun getBundlePackage(id: Long): PackageBundleModel?
    fun getMembershipPackage(id: Long): PackageMembershipModel?
    fun observeUserPurchasedPackages(userId: Long): Observable<List<PurchasePackageModel>>
    fun observePassPackageById(packageId: Long): Observable<Optional<PackagePassModel>>
    fun observeBundlePackageById(packageId: Long): Observable<Optional<PackageBundleModel>>
    fun observeMembershipPackageById(packageId: Long): Observable<Optional<PackageMembershipModel>>
    fun observeProviderBundlePackages(providerId: Long): Observable<List<PackageBundleModel>>
    fun observeProviderPassPackages(providerId: Long): Observable<List<PackagePassModel>>
    fun observeProviderMembershipPackages(providerId: Long): Observable<List<PackageMembershipModel>>
    /**
     * limit is required with no default, while the Observable provider lists above take no limit
     * at all.
     */
    fun getProviderMembershipPackagesFlow(
        providerId: Long,
        limit: Int
    ): Flow<List<PackageMembershipModel>>

    fun getProviderPassPackagesFlow(
        providerId: Long,
        limit: Int
    ): Flow<List<PackagePassModel>>

    fun getProviderBundlePackagesFlow(
        providerId: Long,
        limit: Int
    ): Flow<List<PackageBundleModel>>

    /**
     * multiBook and minCredits default to null, so callers may omit them. The membership variant
     * has no minCredits parameter.
     */
    fun observeEventBundlePackages(
        eventId: Long,
        multiBook: Boolean? = null,
        minCredits: Int? = null
    ): Observable<List<PackageBundleModel>>

    fun observeEventMembershipPackages(
        eventId: Long,
        multiBook: Boolean? = null,
    ): Observable<List<PackageMembershipModel>>

    fun observeEventPassPackages(
        eventId: Long,
        multiBook: Boolean? = null,
        minCredits: Int? = null
    ): Observable<List<PackagePassModel>>

    fun observePackageBandModel(providerId: Long): Observable<List<PackageBandNameModel>>
    /**
     * live defaults to null, so omitting it passes null. The same applies to the pass and
     * membership purchase streams below.
     */
    fun observeUserPackageBundlePurchases(
        userId: Long,
        live: Boolean? = null
    ): Observable<List<PurchasePackageModel>>

    fun observeUserPackagePassPurchases(
        userId: Long,
        live: Boolean? = null
    ): Observable<List<PurchasePackageModel>>

    fun observeUserPackageMembershipPurchases(
        userId: Long,
        live: Boolean? = null
    ): Observable<List<PackageMembershipPurchaseModel>>

    fun observePurchasePackage(id: Long): Observable<Optional<PurchasePackageModel>>
    /**
     * Both overloads take Long arguments, one a purchase id and the other a user and package id,
     * so only the argument count tells them apart.
     */
    fun observePackageMembershipPurchase(packagePurchaseId: Long): Observable<Optional<PackageMembershipPurchaseModel>>
    fun observePackageMembershipPurchase(userId: Long, packageId: Long): Observable<Optional<PackageMembershipPurchaseModel>>
    fun observePackageMembershipPurchaseStatus(packageId: Long): Observable<Optional<PackageMembershipPurchaseStatusModel>>
    fun observeMembershipPurchaseStatus(packageId: Long): Observable<Optional<PackageMembershipPurchaseStatusModel>>

    fun observePackageMembershipPurchasePaymentRecords(packagePurchaseId: Long): Observable<List<PackageMembershipPaymentRecordModel>>
    fun observePackageMembershipPurchaseBillingPeriods(packagePurchaseId: Long): Observable<List<PackageMembershipBillingPeriodModel>>
    /**
     * This overload of observePurchasePackage finds a purchase by user, package and packageType
     * instead of by purchase id.
     */
    fun observePurchasePackage(
        userId: Long,
        packageId: Long,
        packageType: String
    ): Observable<Optional<PurchasePackageModel>>

    /**
     * Package deletes are keyed either by package and type or by provider for one kind at a time.
     * No single call here clears every kind for a provider.
     */
    fun deletePackageEvents(packageId: Long, packageType: String)
    fun deleteProviderMembershipPackages(providerId: Long)
    fun deleteProviderPassPackages(providerId: Long)
    fun deleteProviderBundlePackages(providerId: Long)
    fun deleteProviderBandNamesAll(providerId: Long)
}
