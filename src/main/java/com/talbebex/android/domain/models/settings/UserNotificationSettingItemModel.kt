package com.talbebex.android.domain.models.settings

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
    val id: Long = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copy() resets
     * it to false.
     */
    var enabledMobileNotification = false
}
