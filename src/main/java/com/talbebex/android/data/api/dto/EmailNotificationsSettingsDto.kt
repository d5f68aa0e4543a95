/*
 * Holds email notification settings as separate consumer and pro lists, each nullable.
 */
package com.talbebex.android.data.api.dto

data class EmailNotificationsSettingsDto(
    val consumerNotifications: List<NotificationSettingItemDto>?,
    val proNotifications: List<NotificationSettingItemDto>?
)
