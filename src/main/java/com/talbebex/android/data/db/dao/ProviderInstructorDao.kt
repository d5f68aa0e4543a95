/*
 * The instructor table links users to providers, so it is read and cleared from either side: by
 * user id for a user's providers, or by provider id for a provider's instructors. Each read is a
 * Flowable that emits again whenever the table changes.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.user.ProviderInstructorModel
import io.reactivex.Flowable

@Dao
interface ProviderInstructorDao: BaseDao<ProviderInstructorModel> {

    @Transaction
    @Query("SELECT * FROM ${ProviderInstructorModel.TABLE_NAME} " +
            "WHERE ${ProviderInstructorModel.COL_USER_ID}=:userId")
    fun observeInstructorProviders(userId: Long): Flowable<List<ProviderInstructorModel>>

    @Transaction
    @Query("SELECT * FROM ${ProviderInstructorModel.TABLE_NAME} " +
            "WHERE ${ProviderInstructorModel.COL_PROVIDER_ID}=:providerId")
    fun observeProviderInstructors(providerId: Long): Flowable<List<ProviderInstructorModel>>


    @Transaction
    @Query("DELETE FROM ${ProviderInstructorModel.TABLE_NAME} " +
            "WHERE ${ProviderInstructorModel.COL_PROVIDER_ID}=:providerId")
    fun deleteProviderInstructors(providerId: Long)

    @Transaction
    @Query("DELETE FROM ${ProviderInstructorModel.TABLE_NAME} " +
            "WHERE ${ProviderInstructorModel.COL_USER_ID}=:userId")
    /**
     * Removes only this user's links; other instructors of the same providers are kept.
     */
    fun deleteInstructorProviders(userId: Long)

    @Transaction
    @Query("DELETE FROM ${ProviderInstructorModel.TABLE_NAME}")
    fun deleteAll()

}
