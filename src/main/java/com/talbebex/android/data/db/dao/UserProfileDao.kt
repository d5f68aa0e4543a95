/*
 * Profile queries: single-profile lookups, profiles from an id list, profiles linked to a provider
 * as followers, customers or both, and a raw search built by the caller. The reactive forms run
 * again whenever any table named in their SQL changes, so follower or user-provider edits also
 * cause a new emission.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.talbebex.android.domain.models.provider.ProviderFollowerModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserProviderModel
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface UserProfileDao: BaseDao<UserProfileModel> {

    @Transaction
    @Query("SELECT * FROM ${UserProfileModel.TABLE_NAME} " +
            "WHERE ${UserProfileModel.COL_ID}=:userId")
    /**
     * Emits null while no profile has this id, and a new value whenever the table changes.
     */
    fun getUserProfileFlow(userId: Long): Flow<UserProfileModel?>

    @Transaction
    @Query("SELECT * FROM ${UserProfileModel.TABLE_NAME} " +
            "WHERE ${UserProfileModel.COL_ID}=:userId")
    /**
     * Returns a list because a Flowable cannot emit null; a missing profile gives an empty list.
     */
    fun observeUserProfile(userId: Long): Flowable<List<UserProfileModel>>

    @Transaction
    @Query("SELECT * FROM ${UserProfileModel.TABLE_NAME} " +
            "WHERE ${UserProfileModel.COL_ID} = :userId")
    /**
     * Blocking lookup that returns null when no row matches.
     */
    fun getUserProfile(userId: Long): UserProfileModel?

    @Transaction
    @Query(
        "SELECT * FROM ${UserProfileModel.TABLE_NAME} " +
                "WHERE ${UserProfileModel.COL_ID} IN (:ids)"
    )
    /**
     * Room expands ids into one placeholder each. An empty list gives IN (), which matches
     * nothing, so the stream emits empty lists.
     */
    fun observeUserProfilesById(ids: List<Long>): Flowable<List<UserProfileModel>>

    /**
     * The provider's followers.
     */
    @Transaction
    @Query(
        "SELECT ${UserProfileModel.TABLE_NAME}.* FROM " +
                "${ProviderFollowerModel.TABLE_NAME} F " +
                "INNER JOIN ${UserProfileModel.TABLE_NAME} " +
                    "ON F.${ProviderFollowerModel.COL_FOLLOWER_USER_ID}=${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} " +
                "WHERE F.${ProviderFollowerModel.COL_PROVIDER_ID}=:providerId"
    )
    /**
     * Inner join: a follower row with no matching profile is skipped.
     */
    fun observeProviderUserProfiles(providerId: Long): Flowable<List<UserProfileModel>>

    /**
     * The caller builds the SQL and binds its arguments. Room cannot check it at compile time, so
     * its columns must map to UserProfileModel.
     */
    @RawQuery(observedEntities = [UserProfileModel::class])
    fun searchUsers(query: SupportSQLiteQuery): Single<List<UserProfileModel>>

    /**
     * Starts from the user-provider table, so only users linked to the provider are listed.
     */
    @Transaction
    @Query(
        "SELECT ${UserProfileModel.TABLE_NAME}.* FROM " +
                "${UserProviderModel.TABLE_NAME} U " +
                "LEFT OUTER JOIN ${UserProfileModel.TABLE_NAME} " +
                    "ON U.${UserProviderModel.COL_USER_ID}=${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} " +
                "WHERE U.${UserProviderModel.COL_PROVIDER_ID}=:providerId"
    )
    /**
     * Left outer join: a link whose user has no profile row yields a row whose profile columns are
     * all null.
     */
    fun observeProviderCustomers(providerId: Long): Flowable<List<UserProfileModel>>

    /**
     * UNION of linked customers and the provider's followers. UNION drops duplicates, so a user
     * in both appears once. The name match is a prefix: search "Jo" finds "John" and "Joan", and
     * an empty search matches every non-null name. An empty excludeUserIds excludes nobody.
     */
    @Transaction
    @Query(
        "SELECT ${UserProfileModel.TABLE_NAME}.* FROM " +
                "${UserProviderModel.TABLE_NAME} U1 " +
                "LEFT OUTER JOIN ${UserProfileModel.TABLE_NAME} " +
                    "ON U1.${UserProviderModel.COL_USER_ID}=${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} " +
                "WHERE U1.${UserProviderModel.COL_PROVIDER_ID}=:providerId " +
                "AND ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} NOT IN (:excludeUserIds) " +
                "AND ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_NAME} LIKE :search || '%' " +
            "UNION " +
                "SELECT ${UserProfileModel.TABLE_NAME}.* FROM " +
                "${ProviderFollowerModel.TABLE_NAME} F " +
                "LEFT OUTER JOIN ${UserProfileModel.TABLE_NAME} " +
                    "ON F.${ProviderFollowerModel.COL_FOLLOWER_USER_ID}=${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} " +
                "WHERE F.${ProviderFollowerModel.COL_PROVIDER_ID}=:providerId " +
                "AND ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_ID} NOT IN (:excludeUserIds) " +
                "AND ${UserProfileModel.TABLE_NAME}.${UserProfileModel.COL_NAME} LIKE :search || '%'"
    )
    /**
     * A null search gives NULL || '%', which is NULL, so LIKE matches nothing and both halves
     * return no rows. LIKE ignores ASCII case, so "jo" also finds "John", and % or _ in the search
     * act as wildcards. Rows where the join found no profile drop out because their name is NULL.
     */
    fun observeProviderFollowersAndCustomers(
        providerId: Long,
        search: String?,
        excludeUserIds: List<Long> = emptyList()
    ): Flowable<List<UserProfileModel>>

    /**
     * Clears only the profile table; follower and user-provider links are kept.
     */
    @Transaction
    @Query("DELETE FROM ${UserProfileModel.TABLE_NAME}")
    fun deleteAll()
}
