/*
 * Exposes on-demand objects, their statuses, purchases and purchase statuses from AppDatabase as
 * reactive streams, plus two delete operations. Each method forwards to one DAO on appDatabase and
 * keeps no state of its own. List queries pass search, sortBy and ascending straight through.
 * Single-item queries reduce the DAO result with firstOptional, so callers receive an Optional
 * rather than the raw result. Every stream except getProviderOnDemandObjectsFlow is turned into an
 * RxJava Observable with toObservable.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.OnDemandObjectsDatabaseHelper
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

class OnDemandObjectsDatabaseHelperImpl(
    val appDatabase: AppDatabase
) : OnDemandObjectsDatabaseHelper {

    /**
     * Runs the DAO delete on the calling thread with no scheduler of its own, so the caller
     * decides where it executes.
     */
    override fun deleteProviderOnDemandObjects(providerId: Long) {
        appDatabase.onDemandObjectDao.deleteProviderOnDemandObjects(providerId)
    }

    override fun observeProviderOnDemandObjects(
        providerId: Long,
        search: String?,
        sortBy: String,
        ascending: Boolean
    ): Observable<List<OnDemandObjectModel>> =
        appDatabase.onDemandObjectDao
            .observeProviderOnDemandObjects(providerId, search, sortBy, ascending)
            .toObservable()

    /**
     * Unlike the other list queries, this one adds a limit and returns the DAO's coroutine Flow
     * directly, with no conversion to Observable.
     */
    override fun getProviderOnDemandObjectsFlow(
        providerId: Long,
        search: String?,
        sortBy: String,
        ascending: Boolean,
        limit: Int
    ): Flow<List<OnDemandObjectModel>> =
        appDatabase.onDemandObjectDao
            .getProviderOnDemandObjectsFlow(providerId, search, sortBy, ascending, limit)

    /**
     * Both packageId and packageType go to the DAO query unchanged; the helper checks neither
     * value.
     */
    override fun observePackageOnDemandObjects(
        packageId: Long,
        packageType: String,
        search: String?,
        sortBy: String,
        ascending: Boolean
    ): Observable<List<OnDemandObjectModel>> =
        appDatabase.onDemandObjectDao
            .observePackageOnDemandObjects(packageId, packageType, search, sortBy, ascending)
            .toObservable()

    override fun observeCourseOnDemandObjects(
        courseId: Long,
        search: String?,
        sortBy: String,
        ascending: Boolean
    ): Observable<List<OnDemandObjectModel>> =
        appDatabase.onDemandObjectDao
            .observeCourseOnDemandObjects(courseId, search, sortBy, ascending)
            .toObservable()

    /**
     * The map runs on each emission of the DAO stream, so a new Optional is produced every time
     * the stream emits.
     */
    override fun observeOnDemandObject(objectId: Long): Observable<Optional<OnDemandObjectModel>> =
        appDatabase.onDemandObjectDao
            .observeOnDemandObject(objectId)
            .map { it.firstOptional() }
            .toObservable()

    override fun observeOnDemandObjectStatus(objectId: Long): Observable<Optional<OnDemandObjectStatusModel>> =
        appDatabase.onDemandObjectStatusDao
            .observeOnDemandObjectStatus(objectId)
            .map { it.firstOptional() }
            .toObservable()

    override fun observeOnDemandObjectPurchaseById(
        objectPurchaseId: Long
    ): Observable<Optional<OnDemandObjectPurchaseModel>> =
        appDatabase.onDemandObjectPurchaseDao
            .observeOnDemandObjectPurchase(objectPurchaseId)
            .map { it.firstOptional() }
            .toObservable()

    /**
     * Looks up by object id through the plural per-object DAO query and keeps only what
     * firstOptional picks. observeOnDemandObjectPurchaseById instead looks up by purchase id.
     */
    override fun observeOnDemandObjectPurchase(objectId: Long): Observable<Optional<OnDemandObjectPurchaseModel>> =
        appDatabase.onDemandObjectPurchaseDao
            .observeOnDemandObjectPurchases(objectId)
            .map { it.firstOptional() }
            .toObservable()

    override fun observeOnDemandObjectPurchases(): Observable<List<OnDemandObjectPurchaseModel>> =
        appDatabase.onDemandObjectPurchaseDao
            .observeOnDemandObjectPurchases()
            .toObservable()

    override fun observeOnDemandObjectPurchaseStatus(
        objectPurchaseId: Long
    ): Observable<Optional<OnDemandObjectPurchaseStatusModel>> =
        appDatabase.onDemandObjectPurchaseStatusDao
            .observeOnDemandObjectPurchaseStatus(objectPurchaseId)
            .map { it.firstOptional() }
            .toObservable()

    /**
     * Calls the DAO's deleteAll, which takes no id, whereas deleteProviderOnDemandObjects passes a
     * providerId to scope its delete.
     */
    override fun deleteOnDemandObjectPurchases() {
        appDatabase.onDemandObjectPurchaseDao.deleteAll()
    }

}
