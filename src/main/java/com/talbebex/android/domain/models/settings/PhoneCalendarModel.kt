package com.talbebex.android.domain.models.settings

/**
 * Domain model for a calendar on the user's phone
 */
data class PhoneCalendarModel(
    val id: Long,
    val displayName: String,
    val group: String,
    val isGroupHeader: Boolean = false
)
