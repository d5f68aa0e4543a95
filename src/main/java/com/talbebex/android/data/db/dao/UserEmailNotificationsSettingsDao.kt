/*
 * Reads a login user's notification-setting rows and deletes them, either all of them or only the
 * rows with the given pro and email flags.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.settings.UserNotificationSettingItemModel
import io.reactivex.Flowable

@Dao
interface UserEmailNotificationsSettingsDao: BaseDao<UserNotificationSettingItemModel> {

    @Transaction
    @Query("SELECT * FROM ${UserNotificationSettingItemModel.TABLE_NAME} " +
            "WHERE ${UserNotificationSettingItemModel.COL_LOGIN_USER_ID}=:loginUserId")
    fun observeUserEmail(loginUserId: Long): Flowable<List<UserNotificationSettingItemModel>>

    @Transaction
    @Query("DELETE FROM ${UserNotificationSettingItemModel.TABLE_NAME} " +
            "WHERE ${UserNotificationSettingItemModel.COL_LOGIN_USER_ID}=:userId " +
            "AND ${UserNotificationSettingItemModel.COL_PRO}=:isPro " +
            "AND ${UserNotificationSettingItemModel.COL_EMAIL_NOTIFICATIONS}=:isEmailNotifications")
    /**
     * Only rows that match all three values are deleted. For example, (5, true, false) keeps user
     * 5's rows whose email flag is true. The flags are compared as the 1 and 0 that Room stores.
     */
    fun deleteUserAll(userId: Long, isPro: Boolean, isEmailNotifications: Boolean)

    @Transaction
    @Query("DELETE FROM ${UserNotificationSettingItemModel.TABLE_NAME}")
    fun deleteAll()

}
