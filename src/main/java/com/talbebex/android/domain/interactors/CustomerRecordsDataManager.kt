/*
 * Declares customer-record operations as Flow getters, Optional-wrapped or list Observables, and
 * update and request calls in Completable and suspend forms. Several Rx methods come in pairs, one
 * keyed by providerId alone and one that adds an explicit userId.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.CustomerRecordDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

interface CustomerRecordsDataManager {
    fun getUserCustomerRecordFlow(providerId: Long): Flow<CustomerRecordModel?>
    fun getCustomerRecordFlow(customerRecordId: Long): Flow<CustomerRecordModel?>
    fun getUserCustomerRecordsFlow(userId: Long): Flow<List<CustomerRecordModel>>
    fun getProviderCustomerRecordsFlow(providerId: Long, userIds: List<Long>): Flow<List<CustomerRecordModel>>

    /**
     * Unlike the Flow getter above, which yields a nullable model, this wraps absence in Optional;
     * the Data variants below emit CustomerRecordDataModel instead of CustomerRecordModel.
     */
    fun observeUserCustomerRecord(providerId: Long): Observable<Optional<CustomerRecordModel>>
    fun observeUserCustomerRecord(providerId: Long, userId: Long): Observable<Optional<CustomerRecordModel>>
    fun observeUserCustomerRecordData(providerId: Long): Observable<Optional<CustomerRecordDataModel>>
    fun observeUserCustomerRecordData(providerId: Long, userId: Long): Observable<Optional<CustomerRecordDataModel>>
    fun observeUserCustomerRecords(userId: Long): Observable<List<CustomerRecordModel>>
    fun observeUserCustomerRecordProviders(userId: Long): Observable<List<ProviderProfileDataModel>>

    /**
     * Takes no user id, while its suspend twin needs userId explicitly.
     */
    fun requestUserCustomerRecords(): Completable
    suspend fun requestUserCustomerRecordsSuspend(userId: Long)

    fun updateUserCustomerRecord(providerId: Long, customerRecordUpdateModel: UpdateCustomerRecordRequest): Completable
    fun updateUserCustomerRecord(providerId: Long, userId: Long, customerRecordUpdateModel: UpdateCustomerRecordRequest): Completable

    /**
     * The suspend variants take userId before providerId, the reverse of the Rx overloads; both
     * are Long, so the argument order must be checked at each call.
     */
    suspend fun updateUserCustomerRecordSuspend(userId: Long, providerId: Long, customerRecordUpdateModel: UpdateCustomerRecordRequest)
    /**
     * The waiver is identified by waiverId; the overload below puts userId between providerId and
     * waiverId.
     */
    fun updateUserCustomerRecordParticipationWaiverAgreement(providerId: Long, waiverId: Long): Completable
    fun updateUserCustomerRecordParticipationWaiverAgreement(providerId: Long, userId: Long, waiverId: Long): Completable
    suspend fun updateUserCustomerRecordParticipationWaiverAgreementSuspend(
        userId: Long,
        providerId: Long,
        waiverId: Long,
    )
}
