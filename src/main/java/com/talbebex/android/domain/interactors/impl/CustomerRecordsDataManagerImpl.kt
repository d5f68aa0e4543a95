/*
 * Keeps customer records in step between the remote API and the local database, and exposes them
 * to callers. Write methods fetch or update records through ApiHelper, save every returned record
 * through SaveEntityHelper, and return no data; read methods only query DatabaseHelper or its DAO,
 * so callers get the results of writes through those read streams. Rx chains do their work on the
 * api or db executor and deliver on the ui executor, while suspend variants switch to
 * Dispatchers.IO. Overloads without a userId use the id from CurrentLoginUserProvider.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.CustomerRecordDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.CustomerRecordsDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no mutable state of its own; every collaborator is passed in through the constructor.
 */
class CustomerRecordsDataManagerImpl(
    val cacheHelper: CacheHelper,
    val saveEntityHelper: SaveEntityHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors,
    val currentLoginUserProvider: CurrentLoginUserProvider
) : BaseDataManager(), CustomerRecordsDataManager {

    /**
     * getLoginUserId runs when this method is called, not when the Completable is subscribed,
     * because it is an argument expression. map is used only to save each record in turn, and
     * ignoreElement drops the Unit, so subscribers see only success or a mapped error.
     */
    override fun requestUserCustomerRecords(): Completable =
        apiHelper.getUserCustomerRecords(currentLoginUserProvider.getLoginUserId())
            .map { it.forEach { saveEntityHelper.saveCustomerRecord(it) } }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * ApiHelper takes the user id first and providerId second, which is the reverse of this
     * method's parameter order. The single record returned is saved before completion.
     */
    override fun updateUserCustomerRecord(
        providerId: Long,
        customerRecordUpdateModel: UpdateCustomerRecordRequest
    ): Completable =
        apiHelper.updateUserCustomerRecord(
            currentLoginUserProvider.getLoginUserId(),
            providerId,
            customerRecordUpdateModel
        )
            .map { saveEntityHelper.saveCustomerRecord(it) }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * This method takes providerId before userId, but the API call receives them as userId then
     * providerId. Swapping the arguments here would target the wrong record.
     */
    override fun updateUserCustomerRecord(
        providerId: Long,
        userId: Long,
        customerRecordUpdateModel: UpdateCustomerRecordRequest
    ): Completable =
        apiHelper.updateUserCustomerRecord(
            userId,
            providerId,
            customerRecordUpdateModel
        )
            .map { saveEntityHelper.saveCustomerRecord(it) }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * Records the waiver agreement for the logged-in user and saves the updated record that the
     * server returns.
     */
    override fun updateUserCustomerRecordParticipationWaiverAgreement(
        providerId: Long,
        waiverId: Long
    ): Completable =
        apiHelper.updateUserCustomerRecordParticipationWaiverAgreement(
            currentLoginUserProvider.getLoginUserId(),
            providerId,
            waiverId
        )
            .map { saveEntityHelper.saveCustomerRecord(it) }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * Same as the logged-in variant, with an explicit userId passed to the API first.
     */
    override fun updateUserCustomerRecordParticipationWaiverAgreement(
        providerId: Long,
        userId: Long,
        waiverId: Long
    ): Completable =
        apiHelper.updateUserCustomerRecordParticipationWaiverAgreement(
            userId,
            providerId,
            waiverId
        )
            .map { saveEntityHelper.saveCustomerRecord(it) }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * Reads only rows of CUSTOMER_TYPE_TALBEBEX for this provider and the logged-in user. Each
     * list the database emits is passed through firstOptional, so callers get an Optional instead
     * of a list.
     */
    override fun observeUserCustomerRecord(providerId: Long): Observable<Optional<CustomerRecordModel>> =
        databaseHelper.observeCustomerRecord(
            providerId = providerId,
            customerId = currentLoginUserProvider.getLoginUserId(),
            customerType = CustomerRecordModel.CUSTOMER_TYPE_TALBEBEX
        )
            .map { it.firstOptional() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * Same query as the logged-in variant, with the customer id supplied by the caller.
     */
    override fun observeUserCustomerRecord(
        providerId: Long,
        userId: Long
    ): Observable<Optional<CustomerRecordModel>> =
        databaseHelper.observeCustomerRecord(
            providerId = providerId,
            customerId = userId,
            customerType = CustomerRecordModel.CUSTOMER_TYPE_TALBEBEX
        )
            .map { it.firstOptional() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * Flows are returned without any dispatcher or executor switch, so the collector's context
     * decides where collection runs.
     */
    override fun getCustomerRecordFlow(customerRecordId: Long): Flow<CustomerRecordModel?> =
        databaseHelper.getCustomerRecordFlow(
            customerRecordId = customerRecordId
        )

    /**
     * Same filter as observeUserCustomerRecord, exposed as a Flow of a nullable record.
     */
    override fun getUserCustomerRecordFlow(providerId: Long): Flow<CustomerRecordModel?> =
        databaseHelper.getCustomerRecordFlow(
            providerId=providerId,
            customerId = currentLoginUserProvider.getLoginUserId(),
            customerType = CustomerRecordModel.CUSTOMER_TYPE_TALBEBEX
        )

    /**
     * Every row in the emitted list is wrapped before firstOptional runs, so a two-row list
     * becomes two CustomerRecordDataModel objects and then one Optional.
     */
    override fun observeUserCustomerRecordData(providerId: Long): Observable<Optional<CustomerRecordDataModel>> =
        databaseHelper.observeCustomerRecord(
            providerId = providerId,
            customerId = currentLoginUserProvider.getLoginUserId(),
            customerType = CustomerRecordModel.CUSTOMER_TYPE_TALBEBEX
        )
            .map { it.map { CustomerRecordDataModel(it) } }
            .map { it.firstOptional() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    override fun observeUserCustomerRecordData(
        providerId: Long,
        userId: Long
    ): Observable<Optional<CustomerRecordDataModel>> =
        databaseHelper.observeCustomerRecord(
            providerId = providerId,
            customerId = userId,
            customerType = CustomerRecordModel.CUSTOMER_TYPE_TALBEBEX
        )
            .map { it.map { CustomerRecordDataModel(it) } }
            .map { it.firstOptional() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * Returns records across all providers for this user, filtered only by customer type.
     */
    override fun observeUserCustomerRecords(userId: Long): Observable<List<CustomerRecordModel>> =
        databaseHelper.observeCustomerRecords(
            customerId = userId,
            customerType = CustomerRecordModel.CUSTOMER_TYPE_TALBEBEX
        )
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * switchMap drops the previous provider query each time the record list changes. For example,
     * records for providers 3 and 7 start observerProvidersById([3, 7]), and duplicate provider
     * ids are passed through unchanged.
     */
    override fun observeUserCustomerRecordProviders(userId: Long): Observable<List<ProviderProfileDataModel>> =
        observeUserCustomerRecords(userId)
            .switchMap {
                databaseHelper.observerProvidersById(it.map { it.providerId })
            }
            .map { it.map { ProviderProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)

    /**
     * Calls the DAO directly with only userId, so no customer type argument is supplied, unlike
     * observeUserCustomerRecords.
     */
    override fun getUserCustomerRecordsFlow(userId: Long): Flow<List<CustomerRecordModel>> =
        databaseHelper.appDatabase.customerRecordDao.getUserCustomerRecordFlow(userId)

    /**
     * Both providerId and the userIds list go to the DAO unchanged, and an empty list is passed as
     * is.
     */
    override fun getProviderCustomerRecordsFlow(
        providerId: Long,
        userIds: List<Long>
    ): Flow<List<CustomerRecordModel>> =
        databaseHelper.appDatabase.customerRecordDao.getProviderCustomerRecordFlow(providerId,userIds)

    override suspend fun requestUserCustomerRecordsSuspend(userId: Long) {
        // The network call and the saves both run on Dispatchers.IO, and the caller resumes after
        // they finish.
        withContext(Dispatchers.IO) {
            // apiCall may return null, and the following let treats that as nothing to save.
            val list = apiCall(errorMapper, true) {
                apiHelper.getUserCustomerRecordsSuspend(userId)
            }
            list?.let {
                // Saves the whole list in one transaction, whereas the Rx variant saves records
                // one at a time.
                saveEntityHelper.saveListInTransaction(it) { saveCustomerRecord(it) }
            }
        }
    }

    override suspend fun updateUserCustomerRecordSuspend(
        userId: Long,
        providerId: Long,
        customerRecordUpdateModel: UpdateCustomerRecordRequest
    ) {
        withContext(Dispatchers.IO) {
            // The API receives the caller's userId and providerId as named arguments, so their
            // order here does not matter.
            val customerRecord = apiCall(errorMapper, true) {
                apiHelper.updateUserCustomerRecordSuspend(
                    id = userId,
                    providerId = providerId,
                    customerRecordUpdate = customerRecordUpdateModel
                )
            }
            // A null result from apiCall skips the save, and the function still returns normally.
            customerRecord?.let { saveEntityHelper.saveCustomerRecord(customerRecord) }
        }
    }

    override suspend fun updateUserCustomerRecordParticipationWaiverAgreementSuspend(
        userId: Long,
        providerId: Long,
        waiverId: Long
    ) {
        withContext(Dispatchers.IO) {
            // The waiver update follows the same pattern as updateUserCustomerRecordSuspend: a
            // network call, then a save of the returned record.
            val customerRecord = apiCall(errorMapper, true) {
                apiHelper.updateUserCustomerRecordParticipationWaiverAgreementSuspend(
                    id = userId,
                    providerId = providerId,
                    waiverId = waiverId
                )
            }
            // Only a non-null record from the server is written to the database.
            customerRecord?.let { saveEntityHelper.saveCustomerRecord(customerRecord) }
        }
    }

}
