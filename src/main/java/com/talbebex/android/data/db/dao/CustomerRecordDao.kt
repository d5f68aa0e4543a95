/*
 * Stores records that link a customer to a provider, looked up by providerId, customerId and
 * customerType together, or by the record id. Lookups come as Flowable lists, Flows of one
 * nullable record, or a blocking call. The list forms carry every matching row, while the
 * single-record forms return one row or null.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerRecordDao : BaseDao<CustomerRecordModel> {
    /**
     * Same key as the three-argument getCustomerRecordFlow below; this Flowable emits a list that
     * is empty when no record exists.
     */
    @Query("select * from CustomerRecordModel where providerId = :providerId and customerId = :customerId and customerType = :customerType")
    fun observeCustomerRecord(
        providerId: Long,
        customerId: Long,
        customerType: Int
    ): Flowable<List<CustomerRecordModel>>

    /**
     * Blocking read; returns null when the id is absent.
     */
    @Query("select * from CustomerRecordModel where id = :customerRecordId")
    fun getCustomerRecord(customerRecordId: Long): CustomerRecordModel?

    @Transaction
    @Query("select * from CustomerRecordModel where providerId = :providerId and customerId = :customerId and customerType = :customerType")
    fun getCustomerRecordFlow(
        providerId: Long,
        customerId: Long,
        customerType: Int
    ): Flow<CustomerRecordModel?>

    /**
     * Every record the customer has across all providers, in no specified order.
     */
    @Query("select * from CustomerRecordModel where customerId = :customerId and customerType = :customerType")
    fun observeCustomerRecords(customerId: Long, customerType: Int): Flowable<List<CustomerRecordModel>>

    /**
     * Kotlin overload picked by its arguments: one Long looks up by record id, while three values
     * look up by provider and customer.
     */
    @Transaction
    @Query("select * from CustomerRecordModel where id = :customerRecordId")
    fun getCustomerRecordFlow(customerRecordId: Long): Flow<CustomerRecordModel?>

    /**
     * Only Talbebex customers (customerType 1), ordered by provider name.
     */
    @Query("select CustomerRecordModel.* from CustomerRecordModel inner join ProviderModel on CustomerRecordModel.providerId = ProviderModel.id where CustomerRecordModel.customerId = :userId and CustomerRecordModel.customerType = 1 order by ProviderModel.name")
    fun getUserCustomerRecordFlow(userId: Long): Flow<List<CustomerRecordModel>>

    /**
     * One record per customer of userIds that has a record at this provider.
     */
    @Query("select CustomerRecordModel.* from CustomerRecordModel where CustomerRecordModel.providerId = :providerId and CustomerRecordModel.customerId in (:userIds) and CustomerRecordModel.customerType = 1")
    fun getProviderCustomerRecordFlow(
        providerId: Long,
        userIds: List<Long>
    ): Flow<List<CustomerRecordModel>>

    @Query("delete from CustomerRecordModel")
    fun deleteAll()
}
