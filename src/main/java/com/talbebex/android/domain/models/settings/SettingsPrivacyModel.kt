/*
 * Room entity storing one privacy setting per user, with user id and privacy key together forming
 * the key, and constants naming its table and user column.
 */
package com.talbebex.android.domain.models.settings

import androidx.room.Entity

/**
 * The composite key allows one row for each pair of user and privacy key.
 */
@Entity(primaryKeys = ["userId", "privacyKey"])
class SettingsPrivacyModel(
    val userId: Long,
    val description: String,
    val displayOrder: Int,
    val privacyKey: String,
    val title: String,
    val visibility: Int
) {
    companion object {
        const val TABLE_NAME = "SettingsPrivacyModel"
        const val COL_LOGIN_USER_ID = "userId"
    }
}
