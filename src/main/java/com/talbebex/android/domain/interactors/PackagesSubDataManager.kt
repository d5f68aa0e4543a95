/*
 * Declares the domain-side operations for packages and their purchases, in both RxJava and
 * coroutine forms. Reads come mostly from observe methods, which return Observable streams of
 * lists or of Optional single items. Request methods return Completable or suspend with no value,
 * so any data they fetch can reach callers only through other methods, such as the matching
 * observe streams. Purchases, arrears payments and auto-renew changes are Completable actions. A
 * few methods return a Single or a Flow instead.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.MakePackagePurchaseRequest
import com.talbebex.android.data.api.request.PayArrearsForPackagePurchaseRequest
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.models.packages.PackageModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface PackagesSubDataManager {
    fun observeProviderPackages(providerId: Long): Observable<List<PackageDataModel>>
    fun requestProviderPackages(providerId: Long): Completable
    /**
     * Suspend counterpart of requestProviderPackages for coroutine callers; it returns no value,
     * so success means returning normally and failure can only arrive as a thrown exception.
     */
    suspend fun requestProviderPackagesSuspend(providerId: Long)
    fun observePackage(packageId: Long, packageType: String): Observable<Optional<PackageDataModel>>
    fun requestPackage(providerId: Long, packageId: Long, packageType: String): Completable

    /**
     * Both filters default to null, and Kotlin forbids overriding methods from redeclaring
     * defaults, so every implementation receives null when a caller omits them.
     */
    fun observeEventPackages(eventId: Long, multiBook: Boolean? = null, minCredits: Int? = null): Observable<List<PackageDataModel>>
    fun requestEventPackages(eventId: Long): Completable

    fun purchasePackage(providerId: Long, packageId: Long, packageType: String, request: MakePackagePurchaseRequest): Completable

    fun observeUserPackagePurchases(userId: Long): Observable<List<PackagePurchaseDataModel>>
    fun requestUserPackagePurchases(userId: Long): Completable

    /**
     * live defaults to null for callers that omit it, and the pass variant below shares the same
     * signature and PurchasePackageDataModel element type.
     */
    fun observeUserPackageBundlePurchases(userId: Long, live: Boolean? = null): Observable<List<PurchasePackageDataModel>>
    fun observeUserPackagePassPurchases(userId: Long, live: Boolean? = null): Observable<List<PurchasePackageDataModel>>

    /**
     * Calls compile with a deprecation warning pointing to observeUserPackagePurchases, which
     * emits PackagePurchaseDataModel rather than PurchasePackageDataModel, so a caller that
     * switches must change the element type it handles.
     */
    @Deprecated(message="Use observeUserPackagePurchases")
    fun observeUserPurchasedPackages(userId: Long): Observable<List<PurchasePackageDataModel>>

    /**
     * Overloaded with the one-argument form two lines below; Kotlin picks between them by argument
     * count, looking up by user, package id and type here, or by purchase id alone there.
     */
    fun observePurchasePackage(userId: Long, packageId: Long, packageType: String): Observable<Optional<PurchasePackageDataModel>>
    fun observePackagePurchase(userId: Long, packageId: Long, packageType: String): Observable<Optional<PackagePurchaseDataModel>>
    fun observePurchasePackage(purchasePackageId: Long): Observable<Optional<PurchasePackageDataModel>>
    fun requestPackagePurchase(providerId: Long, packageId: Long, packageType: String): Completable

    fun observeUserPackageMembershipPurchases(userId: Long, live: Boolean? = null): Observable<List<PackageMembershipPurchaseDataModel>>
    fun observePackageMembershipPurchase(userId: Long, packageId: Long): Observable<Optional<PackageMembershipPurchaseDataModel>>
    /**
     * Overload of the user-and-package form above; it looks the membership purchase up by purchase
     * id alone.
     */
    fun observePackageMembershipPurchase(packagePurchaseId: Long): Observable<Optional<PackageMembershipPurchaseDataModel>>
    fun observePackageMembershipPurchasePaymentRecords(packagePurchaseId: Long): Observable<List<PackageMembershipPaymentRecordDataModel>>
    fun observePackageMembershipPurchaseBillingPeriods(packagePurchaseId: Long): Observable<List<PackageMembershipBillingPeriodDataModel>>
    fun observePackageMembershipPurchaseStatus(packageId: Long): Observable<Optional<PackageMembershipPurchaseStatusDataModel>>
    fun observePackageMembership(packageId: Long): Observable<Optional<PackageMembershipDataModel>>

    /**
     * Unlike the other request methods in this interface, this one yields a Boolean through
     * Single, so the caller gets a single value or an error rather than a stream.
     */
    fun requestPackageMembershipPurchaseStatus(providerId: Long, packageId: Long): Single<Boolean>
    fun payArrearsForPackagePurchase(userId: Long, packageType: String, purchaseId: Long, request: PayArrearsForPackagePurchaseRequest): Completable
    fun observeAvailablePaymentMethodsToPayArrearsForPackagePurchase(packageId: Long, packageType: String): Observable<List<PaymentMethodDataModel>>
    fun changeAutoRenew(userId: Long, purchaseId: Long, checked: Boolean): Completable

    /**
     * Flow variant that returns domain PackageModel items rather than data models, with limit
     * passed straight to the implementation.
     */
    fun getProviderPackagesFlow(providerId: Long, limit: Int): Flow<List<PackageModel>>
}
