/*
 * Declares access to on-demand objects for providers, packages and courses, along with their
 * status, purchases and payment methods. Observable reads carry the data, and most request methods
 * return Completable. Two calls return results directly: purchaseOnDemandObject as a Single
 * success model and requestProviderOnDemandObjectPurchaseStatus as a Single<Boolean>. The one Flow
 * read, getProviderOnDemandObjectsFlow, emits OnDemandObjectModel instead of the Rx
 * OnDemandObjectDataModel.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.MakeOnDemandObjectPurchaseRequest
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseSuccessDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface OnDemandObjectsDataManager {
    /**
     * search defaults to null, sortBy to "title" and ascending to true. The same defaults repeat
     * on each list read and on the Flow read, so changing one leaves the others at the old values.
     */
    fun observeProviderOnDemandObjects(providerId: Long, search: String?=null, sortBy: String = "title", ascending: Boolean = true):Observable<List<OnDemandObjectDataModel>>
    /**
     * Takes no providerId, while requestPackageOnDemandObjects does, so the read and the request
     * for one package have different signatures.
     */
    fun observePackageOnDemandObjects(packageId: Long, packageType: String, search: String?=null, sortBy: String = "title", ascending: Boolean = true):Observable<List<OnDemandObjectDataModel>>
    fun observeCourseOnDemandObjects(courseId: Long, search: String?=null, sortBy: String = "title", ascending: Boolean = true):Observable<List<OnDemandObjectDataModel>>
    fun observeOnDemandObject(id: Long): Observable<Optional<OnDemandObjectDataModel>>
    fun observeOnDemandObjectStatus(id: Long): Observable<Optional<OnDemandObjectStatusDataModel>>
    fun observeOnDemandObjectPurchaseStatus(id: Long): Observable<Optional<OnDemandObjectPurchaseStatusDataModel>>
    fun observeOnDemandObjectAvailablePaymentMethods(providerId: Long, objectId: Long): Observable<List<PaymentMethodDataModel>>
    fun observeOnDemandObjectPurchases(): Observable<List<OnDemandObjectPurchaseDataModel>>
    /**
     * Purchases can be read by purchase id here or by object id below. Both ids are Long, so
     * passing the wrong one still compiles.
     */
    fun observeOnDemandObjectPurchaseById(objectPurchaseId: Long): Observable<Optional<OnDemandObjectPurchaseDataModel>>
    fun observeOnDemandObjectPurchase(objectId: Long): Observable<Optional<OnDemandObjectPurchaseDataModel>>

    fun requestProviderOnDemandObjects(providerId: Long):Completable
    fun requestPackageOnDemandObjects(providerId: Long, packageId: Long, packageType: String):Completable
    fun requestProviderCourseOnDemandObjects(providerId: Long, courseId: Long):Completable

    fun requestOnDemandObject(providerId: Long, objectId: Long): Completable
    fun requestOnDemandObjectStatus(providerId: Long, objectId: Long): Completable
    /**
     * Returns Single<Boolean> rather than Completable, so the outcome arrives as a value. What
     * true means is left to the implementation.
     */
    fun requestProviderOnDemandObjectPurchaseStatus(providerId: Long, objectId: Long): Single<Boolean>
    fun purchaseOnDemandObject(providerId: Long, objectId: Long, objectPurchase: MakeOnDemandObjectPurchaseRequest): Single<OnDemandObjectPurchaseSuccessDataModel>
    fun requestOnDemandObjectAvailablePaymentMethods(providerId: Long, objectId: Long): Completable
    fun requestUserOnDemandObjectPurchases(userId: Long): Completable
    suspend fun requestProviderOnDemandObjectsSuspend(providerId: Long)

    /**
     * size has no default while the parameters before it do, so callers relying on those defaults
     * must pass size by name.
     */
    fun getProviderOnDemandObjectsFlow(providerId: Long, search: String?=null, sortBy: String = "title", ascending: Boolean = true, size: Int): Flow<List<OnDemandObjectModel>>

}
