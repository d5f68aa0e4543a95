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
     * A record is matched on provider, customer id and customer type together. The same customer
     * may have records at several providers.
     */
    @Query(
        "SELECT * FROM customer_records WHERE providerId = :providerId AND " +
                "customerId = :customerId AND customerType = :customerType"
    )
    fun observeCustomerRecord(
        providerId: Long,
        customerId: Long,
        customerType: Int
    ): Flowable<List<CustomerRecordModel>>

    /**
     * Null when no record has this id.
     */
    @Query("SELECT * FROM customer_records WHERE id = :customerRecordId")
    fun getCustomerRecord(customerRecordId: Long): CustomerRecordModel?

    @Transaction
    @Query("SELECT * FROM customer_records WHERE providerId = :providerId AND customerId = :customerId AND customerType = :customerType LIMIT 1")
    fun getCustomerRecordFlow(
        providerId: Long,
        customerId: Long,
        customerType: Int
    ): Flow<CustomerRecordModel?>

    /**
     * Spans all providers, so one customer can yield several records.
     */
    @Query("SELECT * FROM customer_records WHERE customerId = :customerId AND customerType = :customerType")
    fun observeCustomerRecords(customerId: Long, customerType: Int): Flowable<List<CustomerRecordModel>>

    @Transaction
    @Query("SELECT * FROM customer_records WHERE id = :customerRecordId LIMIT 1")
    fun getCustomerRecordFlow(customerRecordId: Long): Flow<CustomerRecordModel?>

    /**
     * Matches customerId alone, so records of every customer type with that id are included.
     */
    @Query("SELECT * FROM customer_records WHERE customerId = :userId")
    fun getUserCustomerRecordFlow(userId: Long): Flow<List<CustomerRecordModel?>>

    /**
     * LIMIT 1 caps the list at one record, even when several of userIds have a record at this
     * provider.
     */
    @Query("SELECT * FROM customer_records WHERE providerId = :providerId AND customerId IN (:userIds) LIMIT 1")
    fun getProviderCustomerRecordFlow(
        providerId: Long,
        userIds: List<Long>
    ): Flow<List<CustomerRecordModel>>

    /**
     * Removes every record for every provider and customer.
     */
    @Query("DELETE FROM customer_records")
    fun deleteAll()
}
