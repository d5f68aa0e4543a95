/*
 * Room entity holding one notification setting of a user, with flags marking pro and email
 * settings and constants naming the columns that queries filter on.
 */
package com.talbebex.android.domain.models.settings

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class UserNotificationSettingItemModel(
    val isPro: Boolean,
    val isEmailNotifications: Boolean,
    val userId: Long,
    val notificationKey: String,
    val title: String,
    val description: String,
    val displayOrder: Int,
    val mobileOnly: Boolean,
    var enabled: Boolean,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    companion object {
        const val TABLE_NAME = "UserNotificationSettingItemModel"
        const val COL_LOGIN_USER_ID = "userId"
        const val COL_PRO = "isPro"
        const val COL_EMAIL_NOTIFICATIONS = "isEmailNotifications"
    }
    @Ignore
    var enabledMobileNotification = false
}
