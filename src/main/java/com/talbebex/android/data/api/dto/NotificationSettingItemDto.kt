package com.talbebex.android.data.api.dto

/** A single notification setting. */
data class NotificationSettingItemDto(
    val notificationKey: String?,
    val enabled: Boolean?,
    val title: String? = null,
    val description: String? = null,
    val displayOrder: Int? = null,
    val mobileOnly: Boolean? = null
)
