/*
 * Observes a user's network rows and deletes them by user and type, or entirely.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.UserNetworkModel
import io.reactivex.Flowable

@Dao
interface UserNetworkDao : BaseDao<UserNetworkModel> {

    @Transaction
    @Query("SELECT * FROM ${UserNetworkModel.TABLE_NAME} " +
                "WHERE ${UserNetworkModel.COL_USER_ID} = :userId")
    fun observerUserNetwork(userId: Long): Flowable<List<UserNetworkModel>>

    @Transaction
    @Query("DELETE FROM ${UserNetworkModel.TABLE_NAME} " +
                "WHERE ${UserNetworkModel.COL_TYPE} = :state " +
                "AND ${UserNetworkModel.COL_USER_ID} = :userId")
    /**
     * The state argument is matched against the type column, so only that user's rows of that one
     * type are removed.
     */
    fun deleteUserNetwork(userId: Long, state: Int)

    @Query("DELETE FROM ${UserNetworkModel.TABLE_NAME}")
    fun deleteAll()

}
