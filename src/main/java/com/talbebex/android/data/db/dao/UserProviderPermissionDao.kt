/*
 * Observes a user's provider-permission rows and deletes them per user or entirely. The Flowable
 * emits again whenever the table changes, so a per-user delete gives open observers an empty list.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.provider.UserProviderPermissionModel
import io.reactivex.Flowable

@Dao
interface UserProviderPermissionDao: BaseDao<UserProviderPermissionModel> {

    @Transaction
    @Query(
        "SELECT * FROM ${UserProviderPermissionModel.TABLE_NAME} " +
                "WHERE ${UserProviderPermissionModel.COL_USER_ID}=:userId"
    )
    fun observeUserProviderPermissions(userId: Long): Flowable<List<UserProviderPermissionModel>>

    @Transaction
    @Query(
        "DELETE FROM ${UserProviderPermissionModel.TABLE_NAME} " +
                "WHERE ${UserProviderPermissionModel.COL_USER_ID}=:userId"
    )
    fun deleteUserProviderPermissions(userId: Long)

    @Transaction
    @Query("DELETE FROM ${UserProviderPermissionModel.TABLE_NAME}")
    fun deleteAll()

}
