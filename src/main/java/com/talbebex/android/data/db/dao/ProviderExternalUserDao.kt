/*
 * Room queries for external users: a blocking lookup by provider and user id, Flowable reads by
 * user or by provider, and deletes for one provider or for the whole table.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.provider.ExternalUserModel
import io.reactivex.Flowable

@Dao
interface ProviderExternalUserDao: BaseDao<ExternalUserModel> {

    @Query("SELECT * FROM ${ExternalUserModel.TABLE_NAME} " +
            "WHERE ${ExternalUserModel.COL_PROVIDER_ID} = :providerId AND ${ExternalUserModel.COL_ID} = :userId")
    /**
     * Both ids must match, so a user id stored under another provider returns null.
     */
    fun getProviderExternalUserById(providerId: Long, userId: Long): ExternalUserModel?

    @Transaction
    @Query("SELECT * FROM ${ExternalUserModel.TABLE_NAME} " +
            "WHERE ${ExternalUserModel.COL_ID}=:userId")
    /**
     * Filters on the id alone and ignores the provider. A missing row gives an empty list, since a
     * Flowable cannot emit null.
     */
    fun observeExternalUser(userId: Long): Flowable<List<ExternalUserModel>>

    @Transaction
    @Query("SELECT * FROM ${ExternalUserModel.TABLE_NAME} " +
            "WHERE ${ExternalUserModel.COL_PROVIDER_ID}=:providerId")
    fun observeProviderExternalUsers(providerId: Long): Flowable<List<ExternalUserModel>>

    @Transaction
    @Query("DELETE FROM ${ExternalUserModel.TABLE_NAME} " +
            "WHERE ${ExternalUserModel.COL_PROVIDER_ID}=:providerId")
    fun deleteProviderExternalUsers(providerId: Long)

    @Transaction
    @Query("DELETE FROM ${ExternalUserModel.TABLE_NAME}")
    fun deleteAll()

}
