/*
 * Finds a user's sub-profiles by joining the profile table with the sub-profile link table,
 * keeping only profiles whose parent status equals the given value. The same query comes as a Flow
 * and as a Flowable, and both emit again when either table changes. Deleting removes link rows
 * only, never profiles.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserSubProfileModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface UserSubProfileDao: BaseDao<UserSubProfileModel> {

    @Transaction
    @Query("SELECT * FROM ${UserProfileModel.TABLE_NAME} " +
            "INNER JOIN ${UserSubProfileModel.TABLE_NAME} " +
                "ON ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} = " +
                "${UserSubProfileModel.TABLE_NAME}.${UserSubProfileModel.COL_PROFILE_ID} " +
            "WHERE ${UserSubProfileModel.TABLE_NAME}.${UserSubProfileModel.COL_USER_ID} = :userId " +
                "AND ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_PARENT_STATUS} = :parentStatus")
    /**
     * For example, links from user 1 to profiles 10 and 11, where only profile 10 has the given
     * status, emit [profile 10].
     */
    fun getUserSubProfiles(userId: Long, parentStatus: String): Flow<List<UserProfileModel>>

    @Transaction
    @Query("SELECT * FROM ${UserProfileModel.TABLE_NAME} " +
                "INNER JOIN ${UserSubProfileModel.TABLE_NAME} " +
                "ON ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} = " +
                "${UserSubProfileModel.TABLE_NAME}.${UserSubProfileModel.COL_PROFILE_ID} " +
                "WHERE ${UserSubProfileModel.TABLE_NAME}.${UserSubProfileModel.COL_USER_ID} = :userId " +
                "AND ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_PARENT_STATUS} = :parentStatus")
    fun observeUserSubProfiles(userId: Long, parentStatus: String): Flowable<List<UserProfileModel>>

    @Transaction
    @Query("DELETE FROM ${UserSubProfileModel.TABLE_NAME} " +
            "WHERE ${UserSubProfileModel.COL_USER_ID} = :userId " +
            "AND ${UserSubProfileModel.COL_PROFILE_ID} IN (SELECT ${UserProfileModel.COL_ID} FROM ${UserProfileModel.TABLE_NAME} " +
            "WHERE ${UserProfileModel.COL_PARENT_STATUS} = :parentStatus)")
    /**
     * The subquery picks the ids of profiles with that status, so only this user's links to such
     * profiles are deleted; links to profiles with another status remain.
     */
    fun deleteUserSubProfiles(userId: Long, parentStatus: String)

    @Transaction
    @Query("DELETE FROM ${UserSubProfileModel.TABLE_NAME}")
    fun deleteAll()

}
