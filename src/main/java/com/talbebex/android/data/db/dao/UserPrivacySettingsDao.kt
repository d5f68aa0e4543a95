/*
 * Observes a login user's privacy-setting rows as a Flowable that emits again on change, deletes
 * them per user, or clears the table.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import io.reactivex.Flowable

@Dao
interface UserPrivacySettingsDao: BaseDao<SettingsPrivacyModel> {

    @Transaction
    @Query("SELECT * FROM ${SettingsPrivacyModel.TABLE_NAME} " +
            "WHERE ${SettingsPrivacyModel.COL_LOGIN_USER_ID}=:loginUserId")
    fun observeUserPrivacy(loginUserId: Long): Flowable<List<SettingsPrivacyModel>>

    @Transaction
    @Query("DELETE FROM ${SettingsPrivacyModel.TABLE_NAME} " +
            "WHERE ${SettingsPrivacyModel.COL_LOGIN_USER_ID}=:userId")
    /**
     * userId is matched against the same login-user-id column that observeUserPrivacy filters on,
     * so an open observer then receives an empty list.
     */
    fun deleteUserPrivacy(userId: Long)

    @Transaction
    @Query("DELETE FROM ${SettingsPrivacyModel.TABLE_NAME}")
    fun deleteAll()

}
