package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.user.ProviderCustomerModel

/**
 * DAO interface for provider-customer data access in the local database.
 */
@Dao
interface ProviderCustomerDao : BaseDao<ProviderCustomerModel> {

    // Deletes all provider-customer relationships.
    @Query("DELETE FROM ProviderCustomerModel")
    fun deleteAll()

    // Deletes provider-customer relationships associated with a specific provider ID.
    @Query("DELETE FROM ProviderCustomerModel WHERE providerId=:providerId")
    fun deleteProviderCustomers(providerId: Long)

    // Deletes provider-customer relationships associated with a specific user ID.
    @Query("DELETE FROM ProviderCustomerModel WHERE userId=:userId")
    fun deleteCustomerProviders(userId: Long)
}
