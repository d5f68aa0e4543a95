/*
 * Manages user-provider link rows: reads for one user or for many, and deletes one link, all of a
 * user's links, or the whole table.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.UserProviderModel
import io.reactivex.Single

@Dao
interface UserProviderDao: BaseDao<UserProviderModel> {

    @Transaction
    @Query(
        "SELECT * FROM ${UserProviderModel.TABLE_NAME} " +
                "WHERE ${UserProviderModel.COL_USER_ID}=:userId"
    )
    fun getUserProviders(userId: Long): Single<List<UserProviderModel>>

    @Transaction
    @Query("DELETE FROM ${UserProviderModel.TABLE_NAME} " +
            "WHERE ${UserProviderModel.COL_USER_ID}=:userId " +
            "AND ${UserProviderModel.COL_PROVIDER_ID}=:providerId")
    /**
     * Removes one link; the user's links to other providers are kept.
     */
    fun deleteUserProvider(userId: Long, providerId: Long)

    @Transaction
    @Query(
        "DELETE FROM ${UserProviderModel.TABLE_NAME} " +
                "WHERE ${UserProviderModel.COL_USER_ID} = :userId"
    )
    fun deleteUserProviders(userId: Long)

    @Query(
        "DELETE FROM ${UserProviderModel.TABLE_NAME} " +
            "WHERE ${UserProviderModel.COL_USER_ID}=:userId " +
            "AND ${UserProviderModel.COL_PROVIDER_ID}=:providerId"
    )
    /**
     * Runs the same delete as deleteUserProvider but suspends; Room runs it off the caller's
     * thread, while the other methods here block the calling thread.
     */
    suspend fun deleteUserProviderSuspend(userId: Long, providerId: Long)

    @Transaction
    @Query("SELECT * FROM ${UserProviderModel.TABLE_NAME} " +
            "WHERE ${UserProviderModel.COL_USER_ID} IN (:usersId)")
    /**
     * An empty usersId gives IN (), so the Single emits an empty list.
     */
    fun getUsersProviders(usersId: List<Long>): Single<List<UserProviderModel>>

    @Transaction
    @Query("DELETE FROM ${UserProviderModel.TABLE_NAME}")
    fun deleteAll()

}
