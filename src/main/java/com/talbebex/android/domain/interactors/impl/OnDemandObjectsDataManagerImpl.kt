/*
 * Connects a local database and a remote API for on-demand objects, their status, their purchases
 * and their payment methods. The observe methods read a stream from databaseHelper, turn each row
 * into a data model and schedule it on the db and ui executors. The request methods call apiHelper
 * and persist the response, either through saveEntityHelper or through a consumer object that
 * holds this manager. They then discard the payload, map errors with errorMapper and schedule on
 * the api and ui executors. Callers therefore observe database streams and call a request method
 * to refresh what those streams emit.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.request.MakeOnDemandObjectPurchaseRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseSuccessDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.OnDemandObjectsDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.injector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Its constructor values are public vals, and the consumer classes below receive this instance, so
 * they can reach these helpers through it.
 */
class OnDemandObjectsDataManagerImpl(val cacheHelper: CacheHelper,
		val saveEntityHelper: SaveEntityHelper, val databaseHelper: DatabaseHelper,
		val apiHelper: ApiHelper, val errorMapper: ErrorMapper,
		val threadsExecutors: ThreadsExecutors)
	: BaseDataManager(), OnDemandObjectsDataManager {

	override fun observeProviderOnDemandObjects(providerId: Long, search: String?, sortBy: String,
			ascending: Boolean): Observable<List<OnDemandObjectDataModel>> {
		// Each emission is a whole list, and the inner map converts every row of it. An empty
		// result stays an empty list rather than completing the stream.
		return databaseHelper.observeProviderOnDemandObjects(providerId, search, sortBy, ascending)
				.map { it.map { OnDemandObjectDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun getProviderOnDemandObjectsFlow(providerId: Long, search: String?, sortBy: String,
			ascending: Boolean, limit: Int): Flow<List<OnDemandObjectModel>> {
		// The Flow is returned as it comes from databaseHelper: there is no conversion to a data
		// model and no executor switch here. The caller's coroutine context decides where it is
		// collected.
		return databaseHelper.getProviderOnDemandObjectsFlow(providerId, search, sortBy, ascending, limit)
	}

	override fun observePackageOnDemandObjects(packageId: Long, packageType: String,
			search: String?, sortBy: String, ascending: Boolean)
			: Observable<List<OnDemandObjectDataModel>> {
		return databaseHelper.observePackageOnDemandObjects(packageId, packageType, search, sortBy,
				ascending)
				.map { it.map { OnDemandObjectDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun observeCourseOnDemandObjects(courseId: Long, search: String?, sortBy: String,
			ascending: Boolean): Observable<List<OnDemandObjectDataModel>> {
		return databaseHelper.observeCourseOnDemandObjects(courseId, search, sortBy, ascending)
				.map { it.map { OnDemandObjectDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun observeOnDemandObject(objectId: Long)
			: Observable<Optional<OnDemandObjectDataModel>> {
		return databaseHelper.observeOnDemandObject(objectId)
				.map { it.map { OnDemandObjectDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun observeOnDemandObjectStatus(objectId: Long)
			: Observable<Optional<OnDemandObjectStatusDataModel>> {
		return databaseHelper.observeOnDemandObjectStatus(objectId)
				.map { it.map { OnDemandObjectStatusDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun requestOnDemandObject(providerId: Long, objectId: Long): Completable {
		// map is used only for the save side effect. ignoreElement then drops the value, so the
		// Completable finishes after the save returns. An exception thrown by the save fails it
		// and passes through handleErrors like an API error.
		return apiHelper.getProviderOnDemandObject(providerId, objectId)
				.map { saveEntityHelper.saveOnDemandObject(it) }
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun requestOnDemandObjectStatus(providerId: Long, objectId: Long): Completable {
		return apiHelper.getProviderOnDemandObjectStatus(providerId, objectId)
				.map { saveEntityHelper.saveOnDemandObjectStatus(it) }
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun requestProviderOnDemandObjects(providerId: Long): Completable {
		return apiHelper.getProviderOnDemandObjects(providerId)
				.doOnSuccess(ProviderOnDemandObjectsConsumer(this, providerId))
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override suspend fun requestProviderOnDemandObjectsSuspend(providerId: Long) {
		// withContext suspends the caller until fetch returns on the IO dispatcher. Any exception
		// from fetch is rethrown to the caller, because no errorMapper is applied on this path.
		withContext(Dispatchers.IO) {
			ProviderOnDemandObjectsSuspendCall(this@OnDemandObjectsDataManagerImpl, providerId).fetch()
		}
	}

	override fun requestPackageOnDemandObjects(providerId: Long, packageId: Long, packageType: String)
			: Completable {
		// "pass" and "bundle" share one endpoint and forward packageType, while "membership" uses
		// its own endpoint without the type. Any other value throws while the chain is being
		// built, so the caller gets the exception from this call itself rather than as an onError
		// that handleErrors would see.
		return when (packageType) {
			"pass" -> {
				apiHelper.getPackageOnDemandObjects(providerId, packageId, packageType)
			}
			"membership" -> {
				apiHelper.getPackageMembershipOnDemandObjects(providerId, packageId)
			}
			"bundle" -> {
				apiHelper.getPackageOnDemandObjects(providerId, packageId, packageType)
			}
			else -> {
				throw RuntimeException("Unexpected value")
			}
		}
				.doOnSuccess(PackageOnDemandObjectsConsumer(this, packageId, packageType))
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun requestProviderCourseOnDemandObjects(providerId: Long, courseId: Long): Completable {
		return apiHelper.getProviderCourseOnDemandObjects(providerId, courseId)
				.doOnSuccess(CourseOnDemandObjectsConsumer(this, courseId))
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun requestOnDemandObjectAvailablePaymentMethods(providerId: Long, objectId: Long)
			: Completable {
		return apiHelper.getProviderOnDemandObjectAvailablePaymentMethods(providerId, objectId)
				.doOnSuccess {
					// The parent id comes from objectId alone, and it is the same key
					// observeOnDemandObjectAvailablePaymentMethods reads. Rows saved here
					// therefore reach that stream.
					val parentId =
							ObjectPaymentMethodModel.getIdForOnDemandObject(objectId)
					saveEntityHelper.saveUserPaymentMethods(parentId, it)
				}
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun observeOnDemandObjectAvailablePaymentMethods(providerId: Long, objectId: Long)
			: Observable<List<PaymentMethodDataModel>> {
		val parentId = ObjectPaymentMethodModel.getIdForOnDemandObject(objectId)
		return databaseHelper.observePaymentMethods(parentId)
				.map { it.map { PaymentMethodDataModel.create(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun purchaseOnDemandObject(providerId: Long, objectId: Long
			, request: MakeOnDemandObjectPurchaseRequest)
			: Single<OnDemandObjectPurchaseSuccessDataModel> {
		// On success the purchase, its status and any sponsored promotion are saved before the
		// object status is refreshed. If that refresh fails, the whole Single fails even though
		// the purchase rows are already stored.
		return apiHelper.purchaseOnDemandObject(providerId, objectId, request)
				.doOnSuccess {
					saveEntityHelper.saveOnDemandPurchaseObject(it.onDemandPurchase)
					saveEntityHelper.saveOnDemandPurchaseStatusObject(it.onDemandPurchaseStatus)
					// sponsoredPromotion may be null, and the save runs only when it is present.
					it.sponsoredPromotion?.run { saveEntityHelper.saveSponsoredPromotionView(this) }
				}
				.flatMap {
					// andThen re-emits the original purchase response only after the status
					// request completes. The mapped result is therefore built from the purchase
					// response and not from the refreshed status.
					requestOnDemandObjectStatus(providerId, objectId)
							.andThen(Single.just(it))
				}
				.map { OnDemandObjectPurchaseSuccessDataModel(it) }
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun observeOnDemandObjectPurchaseById(objectPurchaseId: Long)
			: Observable<Optional<OnDemandObjectPurchaseDataModel>> {
		return databaseHelper.observeOnDemandObjectPurchaseById(objectPurchaseId)
				.map { it.map { OnDemandObjectPurchaseDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun observeOnDemandObjectPurchase(objectId: Long)
			: Observable<Optional<OnDemandObjectPurchaseDataModel>> {
		return databaseHelper.observeOnDemandObjectPurchase(objectId)
				.map { it.map { OnDemandObjectPurchaseDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun observeOnDemandObjectPurchases()
			: Observable<List<OnDemandObjectPurchaseDataModel>> {
		return databaseHelper.observeOnDemandObjectPurchases()
				.map { it.map { OnDemandObjectPurchaseDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun requestProviderOnDemandObjectPurchaseStatus(providerId: Long, objectId: Long)
			: Single<Boolean> {
		// The status is saved first, and then only its active flag is emitted. A caller gets the
		// boolean while the full status reaches observeOnDemandObjectPurchaseStatus through the
		// database.
		return apiHelper.getProviderOnDemandObjectPurchaseStatus(providerId, objectId)
				.doOnSuccess { saveEntityHelper.saveOnDemandPurchaseStatusObject(it) }
				.map { it.active }
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	override fun observeOnDemandObjectPurchaseStatus(objectPurchaseId: Long)
			: Observable<Optional<OnDemandObjectPurchaseStatusDataModel>> {
		return databaseHelper.observeOnDemandObjectPurchaseStatus(objectPurchaseId)
				.map { it.map { OnDemandObjectPurchaseStatusDataModel(it) } }
				.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
	}

	override fun requestUserOnDemandObjectPurchases(userId: Long): Completable {
		// This consumer takes only the manager, with no user id.
		// requestUserOnDemandObjectPurchasesAction below is the entry point that holds none.
		return apiHelper.getUserOnDemandObjectPurchases(userId)
				.doOnSuccess(UserOnDemandObjectPurchasesConsumer(this))
				.ignoreElement()
				.handleErrors(errorMapper)
				.scheduleOn(threadsExecutors.api, threadsExecutors.ui)
	}

	/**
	 * Requests the signed-in user's purchases again without waiting for the result, for
	 * PurchasesConsumer, which only holds this manager; a failure is dropped.
	 */
	internal fun requestUserOnDemandObjectPurchasesAction() {
		// loginUserId is read from the injector each time this runs. The Disposable returned by
		// subscribe is not kept, so the request cannot be cancelled from here.
		requestUserOnDemandObjectPurchases(injector.currentLoginUserProvider.loginUserId).subscribe({}, {})
	}
}
