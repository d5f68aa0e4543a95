/*
 * Reads and deletes a user's interest rows; getSimilarUsersInterests reads across many users at
 * once.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.UserInterestModel
import io.reactivex.Single

@Dao
interface UserInterestDao: BaseDao<UserInterestModel> {

    @Query(
        "SELECT * FROM ${UserInterestModel.TABLE_NAME} " +
                "WHERE ${UserInterestModel.COL_USER_ID}=:userId"
    )
    fun getUserInterests(userId: Long): Single<List<UserInterestModel>>

    @Query(
        "SELECT * FROM ${UserInterestModel.TABLE_NAME} " +
                "WHERE ${UserInterestModel.COL_USER_ID} IN (:userIds) " +
                "AND ${UserInterestModel.COL_INTEREST_ID} IN (:interestsId)"
    )
    /**
     * Returns rows where both the user id and the interest id are in the given lists. Users [1, 2]
     * and interests [7] give only the rows (1, 7) and (2, 7), and an empty list on either side
     * gives nothing.
     */
    fun getSimilarUsersInterests(userIds: List<Long>, interestsId: List<Long>): Single<List<UserInterestModel>>

    @Transaction
    @Query("DELETE FROM ${UserInterestModel.TABLE_NAME} " +
            "WHERE ${UserInterestModel.COL_USER_ID}=:userId")
    fun deleteUserInterests(userId: Long)

    @Query("DELETE FROM ${UserInterestModel.TABLE_NAME}")
    fun deleteAll()

}
