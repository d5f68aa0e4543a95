/*
 * Reads and fetches package data for passes, bundles and memberships, scoped to providers, events
 * and users. Observe methods read DatabaseHelper streams, wrap each row in a data model and pass
 * the db and ui executors to scheduleOn. The Rx request methods call ApiHelper, store results
 * through SaveEntityHelper or helper consumers, route failures through handleErrors with
 * errorMapper and use the api executor. Both sides meet only through the database: observe methods
 * read the rows that the request and purchase methods save. The PACKAGE_MEMBERSHIPS flag gates
 * membership data in the combined reads and in the multi-source Rx requests, using an empty list
 * or an immediate completion when it is off. Package types "pass", "membership" and "bundle" pick
 * branches, and most branching methods throw RuntimeException for any other string instead of
 * returning an error stream.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.data.api.request.EnablePackageAutoRenewRequest
import com.talbebex.android.data.api.request.MakePackagePurchaseRequest
import com.talbebex.android.data.api.request.PayArrearsForPackagePurchaseRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.data_models.FeatureFlagDataModel
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.interactors.PackagesSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.packages.PackageModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * Every collaborator is a public constructor val, so the helper objects that are handed this
 * instance, such as ProviderPassesConsumer and ProviderBundlesRequest, can read them.
 */
class PackagesSubManagerImpl(
    val cacheHelper: CacheHelper,
    val temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
    val saveEntityHelper: SaveEntityHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors,
    val featureFlagsDataManager: FeatureFlagsDataManager
) : BaseDataManager(), PackagesSubDataManager {

    /**
     * Fetches a provider's passes through apiCall, which is given errorMapper and true. When
     * apiCall yields null, the ?.let skips ProviderPassesConsumer and nothing is saved.
     * requestProviderPackagesSuspend calls this between the bundle and membership requests.
     */
    suspend fun requestProviderPassesSuspend(providerId: Long) = coroutineScope {
        apiCall(errorMapper, true) {
            apiHelper.getProviderPassesSuspend(providerId)
        }?.let { ProviderPassesConsumer(this@PackagesSubManagerImpl, providerId).accept(it) }
    }

    /**
     * Replaces a user's stored package purchases in one transaction. beforeSaving first deletes
     * all rows for userId through purchasePackageDao, then each dto goes to savePackagePurchase.
     * Without the delete, purchases the API no longer returns would stay in the table.
     */
    private inner class UserPackagePurchasesConsumer(private val userId: Long) : Consumer<List<PackagePurchaseDto>> {
        override fun accept(list: List<PackagePurchaseDto>) {
            saveEntityHelper.saveListInTransaction(list,
                    { savePackagePurchase(it) },
                    beforeSaving = { db, _ -> db.purchasePackageDao.deleteAllUserPackages(userId) })
        }
    }

    /**
     * Flatmap step for requestUserPackagePurchases. A true flag value fetches the user's
     * membership purchases and replaces their rows through packageMembershipPurchaseDao in one
     * transaction. A false value completes at once, without calling the API or touching the
     * database. ignoreElement drops the list, so callers see only completion or error.
     */
    fun userPackageMembershipPurchasesFunction(userId: Long) = Function<Boolean, CompletableSource> { enabled: Boolean ->
        if (enabled) {
            apiHelper.getUserPackageMembershipPurchases(userId)
                    .doOnSuccess { list ->
                        saveEntityHelper.saveListInTransaction(list,
                                { savePackagePurchase(it) },
                                beforeSaving = { db, _ -> db.packageMembershipPurchaseDao.deleteAllUserPackages(userId) })
                    }.ignoreElement()
        } else Completable.complete()
    }

    /**
     * Maps each row of the user's purchased packages to PurchasePackageDataModel. It has no flag
     * check and no cache, unlike observeUserPackagePurchases and the id-based
     * observePurchasePackage.
     */
    override fun observeUserPurchasedPackages(userId: Long): Observable<List<PurchasePackageDataModel>> {
        return databaseHelper
            .observeUserPurchasedPackages(userId)
            .map { list -> list.map { PurchasePackageDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Goes through cacheHelper keyed by purchasePackageId and the PurchasePackageDataModel class.
     * The lambda only builds the database stream that cacheHelper.observeDataModel is given for
     * that key.
     */
    override fun observePurchasePackage(purchasePackageId: Long): Observable<Optional<PurchasePackageDataModel>> {
        return cacheHelper.observeDataModel(purchasePackageId, PurchasePackageDataModel::class) {
            databaseHelper.observePurchasePackage(purchasePackageId)
                .map { optional -> optional.map { PurchasePackageDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    /**
     * Looks the purchase up by user, package id and type instead of by purchase id. It bypasses
     * cacheHelper, so each call builds its own database stream.
     */
    override fun observePurchasePackage(
        userId: Long,
        packageId: Long,
        packageType: String,
    ): Observable<Optional<PurchasePackageDataModel>> {
        return databaseHelper.observePurchasePackage(userId, packageId, packageType)
            .map { optional -> optional.map { PurchasePackageDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Joins the user's purchased packages with their membership purchases into one
     * PackagePurchaseDataModel list, with purchased packages first and membership purchases after.
     * combineLatest waits until both sides have emitted once, then re-emits on any change.
     * switchMap drops the old membership stream whenever the flag value changes. Example: 2
     * purchased packages and 1 membership give 3 items with the flag on, and 2 with it off,
     * because the gated side then emits an empty list. The explicit type arguments on map widen
     * the first list so + can join both model types.
     */
    override fun observeUserPackagePurchases(userId: Long): Observable<List<PackagePurchaseDataModel>> {
        return Observable.combineLatest(
            databaseHelper.observeUserPurchasedPackages(userId),
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
                .switchMap { enabled ->
                    if (enabled) {
                        databaseHelper.observeUserPackageMembershipPurchases(userId)
                    } else {
                        Observable.just(emptyList())
                    }
                },
            { purchasedPackages, membershipPurchases ->
                purchasedPackages.map<_, PackagePurchaseDataModel> { PurchasePackageDataModel(it) } +
                    membershipPurchases.map { PackageMembershipPurchaseDataModel(it) }
            },
        ).scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Passes live to the database query unchanged, null included; the query decides what each
     * value selects.
     */
    override fun observeUserPackagePassPurchases(userId: Long, live: Boolean?): Observable<List<PurchasePackageDataModel>> {
        return databaseHelper
            .observeUserPackagePassPurchases(userId, live)
            .map { list -> list.map { PurchasePackageDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Same shape as the pass query but reads bundle purchases, again passing live through as
     * given.
     */
    override fun observeUserPackageBundlePurchases(userId: Long, live: Boolean?): Observable<List<PurchasePackageDataModel>> {
        return databaseHelper
            .observeUserPackageBundlePurchases(userId, live)
            .map { list -> list.map { PurchasePackageDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Chooses the table from packageType. "pass" and "bundle" read purchased packages filtered by
     * that type. "membership" reads membership purchases by user and package only and does not
     * consult the PACKAGE_MEMBERSHIPS flag. Each branch widens its Optional to
     * PackagePurchaseDataModel so all three share one return type, and an unknown type throws
     * before any stream exists.
     */
    override fun observePackagePurchase(
        userId: Long,
        packageId: Long,
        packageType: String,
    ): Observable<Optional<PackagePurchaseDataModel>> {
        return when (packageType) {
            "pass" -> databaseHelper.observePurchasePackage(userId, packageId, packageType)
                .map { optional -> optional.map<_, PackagePurchaseDataModel> { PurchasePackageDataModel(it) } }
            "membership" -> databaseHelper.observePackageMembershipPurchase(userId, packageId)
                .map { optional -> optional.map<_, PackagePurchaseDataModel> { PackageMembershipPurchaseDataModel(it) } }
            "bundle" -> databaseHelper.observePurchasePackage(userId, packageId, packageType)
                .map { optional -> optional.map<_, PackagePurchaseDataModel> { PurchasePackageDataModel(it) } }
            else -> throw RuntimeException("Unexpected value")
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * With the flag off, the gated stream emits one empty list, which the final map keeps empty.
     * Turning the flag back on subscribes to the database query again with the same userId and
     * live.
     */
    override fun observeUserPackageMembershipPurchases(userId: Long, live: Boolean?): Observable<List<PackageMembershipPurchaseDataModel>> {
        return featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
            .switchMap { enabled ->
                if (enabled) {
                    databaseHelper.observeUserPackageMembershipPurchases(userId, live)
                } else {
                    Observable.just(emptyList())
                }
            }.map { list -> list.map { PackageMembershipPurchaseDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Finds the membership purchase by user and package, without a cache.
     */
    override fun observePackageMembershipPurchase(
        userId: Long,
        packageId: Long,
    ): Observable<Optional<PackageMembershipPurchaseDataModel>> {
        return databaseHelper.observePackageMembershipPurchase(userId, packageId)
            .map { optional -> optional.map { PackageMembershipPurchaseDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Finds the membership purchase by its own purchase id, without a cache.
     */
    override fun observePackageMembershipPurchase(
        packagePurchaseId: Long,
    ): Observable<Optional<PackageMembershipPurchaseDataModel>> {
        return databaseHelper.observePackageMembershipPurchase(packagePurchaseId)
            .map { optional -> optional.map { PackageMembershipPurchaseDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Concatenates a provider's pass, bundle and flag-gated membership packages in that order,
     * then wraps every entry in PackageDataModel after the merge. Nothing is emitted until each of
     * the three sources has emitted at least once.
     */
    override fun observeProviderPackages(providerId: Long): Observable<List<PackageDataModel>> {
        return Observable.combineLatest(
            databaseHelper.observeProviderPassPackages(providerId),
            databaseHelper.observeProviderBundlePackages(providerId),
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
                .switchMap { enabled ->
                    if (enabled) {
                        databaseHelper.observeProviderMembershipPackages(providerId)
                    } else {
                        Observable.just(emptyList())
                    }
                },
            { passPackages, bundlePackages, membershipPackages ->
                passPackages + bundlePackages + membershipPackages
            },
        ).map { list -> list.map { PackageDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Flow version of observeProviderPackages with a limit. The membership flow is always
     * collected, even with the flag off, and its rows are added only when the flag state equals
     * ENABLED. The limit goes to each query and again to the joined list. Example: with limit 3,
     * two passes, two bundles and one enabled membership give a five-entry sequence, which is cut
     * to the two passes and the first bundle. Any negative limit other than -1 makes Sequence.take
     * throw IllegalArgumentException.
     */
    override fun getProviderPackagesFlow(
        providerId: Long,
        limit: Int,
    ): Flow<List<PackageModel>> {
        return combine(
            databaseHelper.getProviderPassPackagesFlow(providerId, limit),
            databaseHelper.getProviderBundlePackagesFlow(providerId, limit),
            featureFlagsDataManager.getFeatureFlagStateFlow(FeatureFlag.PACKAGE_MEMBERSHIPS),
            databaseHelper.getProviderMembershipPackagesFlow(providerId, limit),
        ) { passPackages, bundlePackages, packageMembershipsFeatureFlagState, membershipPackages ->
            passPackages
                .asSequence()
                .plus(bundlePackages)
                .run {
                    // Any flag state other than ENABLED leaves the membership packages out.
                    if (packageMembershipsFeatureFlagState == FeatureFlagDataModel.ENABLED) {
                        plus(membershipPackages)
                    } else this
                }
                // A limit of -1 keeps every package
                .run { if (limit == -1) toList() else take(limit).toList() }
        }
    }

    /**
     * minCredits narrows only the pass and bundle queries; the membership query receives just
     * eventId and multiBook. Output order is passes, bundles, then memberships, and the first
     * emission waits for all three sources.
     */
    override fun observeEventPackages(
        eventId: Long,
        multiBook: Boolean?,
        minCredits: Int?,
    ): Observable<List<PackageDataModel>> {
        return Observable.combineLatest(
            databaseHelper.observeEventPassPackages(eventId, multiBook, minCredits),
            databaseHelper.observeEventBundlePackages(eventId, multiBook, minCredits),
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
                .switchMap { enabled ->
                    if (enabled) {
                        databaseHelper.observeEventMembershipPackages(eventId, multiBook)
                    } else {
                        Observable.just(emptyList())
                    }
                },
            { passPackages, bundlePackages, membershipPackages ->
                passPackages + bundlePackages + membershipPackages
            },
        ).map { list -> list.map { PackageDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Caches under a string key joining id and type, so the same id with different types gets
     * separate entries; for example, packageId 42 with "pass" gives "42_pass". Passes go through
     * PackagePassOptionalMapper, while membership and bundle rows are wrapped directly in
     * PackageDataModel. An unknown type throws inside the lambda handed to cacheHelper.
     */
    override fun observePackage(
        packageId: Long,
        packageType: String,
    ): Observable<Optional<PackageDataModel>> {
        return cacheHelper.observeDataModel("${packageId}_$packageType", PackageDataModel::class) {
            when (packageType) {
                "pass" -> databaseHelper.observePassPackageById(packageId)
                    .map(PackagePassOptionalMapper)
                "membership" -> databaseHelper.observeMembershipPackageById(packageId)
                    .map { optional -> optional.map { PackageDataModel(it) } }
                "bundle" -> databaseHelper.observeBundlePackageById(packageId)
                    .map { optional -> optional.map { PackageDataModel(it) } }
                else -> throw RuntimeException("Unexpected value")
            }.map { it.map { it } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    /**
     * Reads the same membership row as observePackage does for type "membership". Here it is
     * wrapped as PackageMembershipDataModel, and cacheHelper gets the bare numeric packageId with
     * that class.
     */
    override fun observePackageMembership(packageId: Long): Observable<Optional<PackageMembershipDataModel>> {
        return cacheHelper.observeDataModel(packageId, PackageMembershipDataModel::class) {
            databaseHelper.observeMembershipPackageById(packageId)
                .map { optional -> optional.map { PackageMembershipDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    /**
     * Reads the status by packageId, the same key that requestPackageMembershipPurchaseStatus
     * hands to savePackagePurchaseStatus, and caches it with the status model class.
     */
    override fun observePackageMembershipPurchaseStatus(
        packageId: Long,
    ): Observable<Optional<PackageMembershipPurchaseStatusDataModel>> {
        return cacheHelper.observeDataModel(packageId, PackageMembershipPurchaseStatusDataModel::class) {
            databaseHelper.observeMembershipPurchaseStatus(packageId)
                .map { optional -> optional.map { PackageMembershipPurchaseStatusDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    /**
     * Lists the payment records of one membership purchase, without a cache or flag check.
     */
    override fun observePackageMembershipPurchasePaymentRecords(packagePurchaseId: Long): Observable<List<PackageMembershipPaymentRecordDataModel>> {
        return databaseHelper.observePackageMembershipPurchasePaymentRecords(packagePurchaseId)
            .map { list -> list.map { PackageMembershipPaymentRecordDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Lists the billing periods of one membership purchase, built the same way as the payment
     * records.
     */
    override fun observePackageMembershipPurchaseBillingPeriods(packagePurchaseId: Long): Observable<List<PackageMembershipBillingPeriodDataModel>> {
        return databaseHelper.observePackageMembershipPurchaseBillingPeriods(packagePurchaseId)
            .map { list -> list.map { PackageMembershipBillingPeriodDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Sends the new auto-renew state in EnablePackageAutoRenewRequest and saves the purchase the
     * API returns. ignoreElement then drops it, so map serves here only for the save side effect.
     * handleErrors gets true here, as in purchasePackage, while the fetch-only requests pass no
     * second argument.
     */
    override fun changeAutoRenew(userId: Long, purchaseId: Long, checked: Boolean): Completable {
        return apiHelper.enableAutoRenew(userId, purchaseId, EnablePackageAutoRenewRequest(checked))
            .map(saveEntityHelper::savePackagePurchase)
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Buys a package of the given type and saves the returned purchase. flashTemporaryPaymentCards
     * runs only after that save succeeds, and a failure in either step ends the Completable with
     * the mapped error. An unknown type throws during the call, before any request is sent.
     */
    override fun purchasePackage(
        providerId: Long,
        packageId: Long,
        packageType: String,
        request: MakePackagePurchaseRequest,
    ): Completable {
        return when (packageType) {
            "pass" -> apiHelper.purchasePackagePass(providerId, packageId, request)
                .map(saveEntityHelper::savePackagePurchase)
            "membership" -> apiHelper.purchasePackageMembership(providerId, packageId, request)
                .map(saveEntityHelper::savePackagePurchase)
            "bundle" -> apiHelper.purchasePackageBundle(providerId, packageId, request)
                .map(saveEntityHelper::savePackagePurchase)
            else -> throw RuntimeException("Unexpected value")
        }.flatMapCompletable { temporaryPaymentCardsHelper.flashTemporaryPaymentCards() }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Fetches one package's details by type and saves them through savePackage. In every branch
     * ignoreElement drops the saved value, leaving a bare completion or the mapped error.
     */
    override fun requestPackage(providerId: Long, packageId: Long, packageType: String): Completable {
        return when (packageType) {
            "pass" -> apiHelper.getPassDetails(providerId, packageId)
                .map(saveEntityHelper::savePackage)
                .ignoreElement()
            "membership" -> apiHelper.getMembershipDetails(providerId, packageId)
                .map(saveEntityHelper::savePackage)
                .ignoreElement()
            "bundle" -> apiHelper.getBundleDetails(providerId, packageId)
                .map(saveEntityHelper::savePackage)
                .ignoreElement()
            else -> throw RuntimeException("Unexpected value")
        }.handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * "membership" fetches the user's purchase for that package and saves it. "pass", "bundle" and
     * any other string complete at once without an API call, so, unlike the other branching
     * methods, an unknown type does not throw here.
     */
    override fun requestPackagePurchase(providerId: Long, packageId: Long, packageType: String): Completable {
        return when (packageType) {
            "membership" -> apiHelper.getMembershipPurchase(providerId, packageId)
                .map(saveEntityHelper::savePackagePurchase)
            // Only memberships have a purchase to request
            else -> Single.just(Unit)
        }.ignoreElement()
            .onErrorResumeNext { error -> Completable.error(error) }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Saves the status under packageId before mapping, then reduces it to canPurchase, reading
     * null as false. A status with canPurchase null emits false, and one with true emits true.
     */
    override fun requestPackageMembershipPurchaseStatus(providerId: Long, packageId: Long): Single<Boolean> {
        return apiHelper.getMembershipPurchaseStatus(providerId, packageId)
            .doOnSuccess { saveEntityHelper.savePackagePurchaseStatus(packageId, it) }
            .map { it.canPurchase ?: false }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Runs the purchase fetch and the flag-gated membership fetch at the same time; mergeArray
     * completes once both have completed and fails on the first error. take(1) reads only the
     * current flag value, so a later flag change does not refetch. observeOn moves the membership
     * call onto the api scheduler.
     */
    override fun requestUserPackagePurchases(userId: Long): Completable {
        return Completable.mergeArray(
            apiHelper.getUserPackagePurchases(userId)
                .doOnSuccess(UserPackagePurchasesConsumer(userId))
                .ignoreElement(),
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
                .take(1)
                .observeOn(threadsExecutors.api.scheduler)
                .flatMapCompletable(userPackageMembershipPurchasesFunction(userId)),
        ).handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Same three-way merge as requestProviderPackages, keyed by eventId. Bundles and passes go to
     * their consumers in doOnSuccess, and EventPackagesRequestFunction receives the single flag
     * value.
     */
    override fun requestEventPackages(eventId: Long): Completable {
        return Completable.mergeArray(
            apiHelper.getEventBundles(eventId)
                .doOnSuccess(BundleEventPackagesConsumer(this, eventId))
                .ignoreElement(),
            apiHelper.getEventPasses(eventId)
                .doOnSuccess(PassEventPackagesConsumer(this, eventId))
                .ignoreElement(),
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
                .take(1)
                .observeOn(threadsExecutors.api.scheduler)
                .flatMapCompletable(EventPackagesRequestFunction(this, eventId)),
        ).handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Fetches a provider's bundles, passes and, behind the flag, memberships in parallel. Each
     * result goes to a consumer or function that receives this manager and providerId.
     */
    override fun requestProviderPackages(providerId: Long): Completable {
        return Completable.mergeArray(
            apiHelper.getProviderBundles(providerId)
                .doOnSuccess(ProviderBundlesConsumer(this, providerId))
                .ignoreElement(),
            apiHelper.getProviderPasses(providerId)
                .doOnSuccess(ProviderPassesConsumer(this, providerId))
                .ignoreElement(),
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_MEMBERSHIPS)
                .take(1)
                .observeOn(threadsExecutors.api.scheduler)
                .flatMapCompletable(ProviderMembershipsFunction(this, providerId)),
        ).handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Runs the bundle, pass and membership requests one after another on Dispatchers.IO, each
     * awaited before the next starts, unlike the parallel merge in requestProviderPackages. An
     * exception from one call skips the calls after it, and nothing here reads the
     * PACKAGE_MEMBERSHIPS flag.
     */
    override suspend fun requestProviderPackagesSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            requestProviderBundlesSuspend(providerId)
            requestProviderPassesSuspend(providerId)
            requestProviderMembershipsSuspend(providerId)
        }
    }

    /**
     * Builds a ProviderBundlesRequest for this manager and provider and calls it through its
     * invoke operator on Dispatchers.IO.
     */
    internal suspend fun requestProviderBundlesSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            ProviderBundlesRequest(this@PackagesSubManagerImpl, providerId)()
        }
    }

    /**
     * Same pattern as the bundle request, with ProviderMembershipsRequest.
     */
    internal suspend fun requestProviderMembershipsSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            ProviderMembershipsRequest(this@PackagesSubManagerImpl, providerId)()
        }
    }

    /**
     * Handles only "membership"; other types throw. packageId keys the purchase status lookup,
     * whose paymentOptions list becomes empty when paymentOptions or its list is null. That list
     * is combined with every saved payment card wrapped as PaymentCardDataModel, and
     * SavedCardPaymentMethodsMerger builds the final list. Nothing is emitted until both the
     * status and the cards have emitted once.
     */
    override fun observeAvailablePaymentMethodsToPayArrearsForPackagePurchase(
        packageId: Long,
        packageType: String,
    ): Observable<List<PaymentMethodDataModel>> {
        return when (packageType) {
            "membership" -> {
                val paymentOptionsObservable = databaseHelper.observePackageMembershipPurchaseStatus(packageId)
                    .filterOutOptional()
                    .map { it.paymentOptions?.list.orEmpty() }
                // The saved cards are offered when the options include Stripe. A change to
                // either source emits a new list.
                Observable.combineLatest(
                    paymentOptionsObservable,
                    databaseHelper.observePaymentCards()
                        .map { cards -> cards.map { PaymentCardDataModel(it) } },
                    SavedCardPaymentMethodsMerger,
                )
            }

            else -> throw RuntimeException("Unexpected value")
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Only membership purchases can pay arrears. The purchase the API returns is saved and then
     * dropped, so callers see only completion or the mapped error.
     */
    override fun payArrearsForPackagePurchase(
        userId: Long,
        packageType: String,
        purchaseId: Long,
        request: PayArrearsForPackagePurchaseRequest,
    ): Completable {
        return when (packageType) {
            "membership" -> apiHelper.payArrearsForPackageMembershipPurchase(userId, purchaseId, request)
                .map(saveEntityHelper::savePackagePurchase)
                .ignoreElement()

            else -> throw RuntimeException("Unexpected value")
        }.handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }
}
