package com.talbebex.android.domain.models.settings

/**
 * Plain class, not a data class, so equals compares references rather than field values.
 */
class SettingsPrivacyModel(
    val userId: Long,
    val description: String,
    val displayOrder: Int,
    val privacyKey: String,
    val title: String,
    val visibility: Int
)
