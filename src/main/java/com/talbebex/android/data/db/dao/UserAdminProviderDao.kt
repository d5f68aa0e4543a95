/*
 * Reads a user profile's admin-provider rows, optionally narrowed to one provider, as a coroutine
 * Flow or an RxJava Flowable, and deletes them per profile or entirely. Both reactive forms run
 * the query again whenever the table changes.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface UserAdminProviderDao: BaseDao<UserAdminProviderModel> {

    @Transaction
    @Query(
        "SELECT * FROM ${UserAdminProviderModel.TABLE_NAME} " +
                "WHERE ${UserAdminProviderModel.COL_USER_PROFILE_ID}=:userProfileId"
    )
    /**
     * Runs the same SQL as observeAdminProviders, for coroutine callers.
     */
    fun getAdminProvidersFlow(userProfileId: Long): Flow<List<UserAdminProviderModel>>

    @Transaction
    @Query(
        "SELECT * FROM ${UserAdminProviderModel.TABLE_NAME} " +
                "WHERE ${UserAdminProviderModel.COL_USER_PROFILE_ID}=:userProfileId"
    )
    fun observeAdminProviders(userProfileId: Long): Flowable<List<UserAdminProviderModel>>

    @Transaction
    @Query(
        "SELECT * FROM ${UserAdminProviderModel.TABLE_NAME} " +
                "WHERE ${UserAdminProviderModel.COL_USER_PROFILE_ID}=:userProfileId " +
                "AND ${UserAdminProviderModel.COL_PROVIDER_ID}=:providerId"
    )
    /**
     * Emits an empty list, not null, when no row matches both ids.
     */
    fun observeAdminProvider(userProfileId: Long, providerId: Long): Flowable<List<UserAdminProviderModel>>

    @Transaction
    @Query(
        "DELETE FROM ${UserAdminProviderModel.TABLE_NAME} " +
                "WHERE ${UserAdminProviderModel.COL_USER_PROFILE_ID}=:userId")
    /**
     * The userId argument is matched against the user-profile-id column.
     */
    fun deleteAdminProviders(userId: Long)

    @Transaction
    @Query("DELETE FROM ${UserAdminProviderModel.TABLE_NAME}")
    fun deleteAll()

}
