/*
 * Declares the on-demand object side of the local store: objects listed per provider, course or
 * package, single object and status lookups, and the purchases of those objects with their
 * statuses. The list reads share the same optional search text and sort settings. Single reads
 * wrap the model in Optional because RxJava 2 cannot emit null.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectStatusModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface OnDemandObjectsDatabaseHelper {
    fun deleteProviderOnDemandObjects(providerId: Long)
    /**
     * search defaults to null, sortBy to "title" and ascending to true. limit has no default and
     * comes after the defaulted parameters, so it must be passed by name when the earlier defaults
     * are skipped.
     */
    fun getProviderOnDemandObjectsFlow(
        providerId: Long,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true,
        limit: Int
    ): Flow<List<OnDemandObjectModel>>

    fun observeOnDemandObject(objectId: Long): Observable<Optional<OnDemandObjectModel>>
    fun observeOnDemandObjectStatus(objectId: Long): Observable<Optional<OnDemandObjectStatusModel>>
    /**
     * sortBy is a free-form String, so the compiler does not catch a value the implementation does
     * not recognize.
     */
    fun observeCourseOnDemandObjects(
        courseId: Long,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true
    ): Observable<List<OnDemandObjectModel>>

    fun observePackageOnDemandObjects(
        packageId: Long,
        packageType: String,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true
    ): Observable<List<OnDemandObjectModel>>

    fun observeProviderOnDemandObjects(
        providerId: Long,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true
    ): Observable<List<OnDemandObjectModel>>

    /**
     * Has no key parameter, like deleteOnDemandObjectPurchases, which also takes none.
     */
    fun observeOnDemandObjectPurchases(): Observable<List<OnDemandObjectPurchaseModel>>
    /**
     * This method is keyed by object id, while observeOnDemandObjectPurchaseById is keyed by
     * purchase id. Both ids are Long, so swapping them still compiles.
     */
    fun observeOnDemandObjectPurchase(objectId: Long): Observable<Optional<OnDemandObjectPurchaseModel>>
    fun observeOnDemandObjectPurchaseById(objectPurchaseId: Long): Observable<Optional<OnDemandObjectPurchaseModel>>
    fun observeOnDemandObjectPurchaseStatus(objectPurchaseId: Long): Observable<Optional<OnDemandObjectPurchaseStatusModel>>
    fun deleteOnDemandObjectPurchases()
}
