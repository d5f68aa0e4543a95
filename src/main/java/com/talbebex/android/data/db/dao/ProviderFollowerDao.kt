/*
 * Deletes follower rows for one provider or for all of them; reads of this table happen through
 * joins such as UserProfileDao.observeProviderUserProfiles.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.provider.ProviderFollowerModel

@Dao
interface ProviderFollowerDao: BaseDao<ProviderFollowerModel> {

    @Transaction
    @Query("DELETE FROM ${ProviderFollowerModel.TABLE_NAME} " +
            "WHERE ${ProviderFollowerModel.COL_PROVIDER_ID}=:providerId")
    fun deleteProviderFollowers(providerId: Long)

    @Transaction
    @Query("DELETE FROM ${ProviderFollowerModel.TABLE_NAME}")
    fun deleteAll()

}
