/*
 * Room join table linking a user to a sub-profile. The composite key on both ids stops the same
 * pair from being stored twice.
 */
package com.talbebex.android.domain.models.user

import androidx.room.Entity

@Entity(primaryKeys = ["userId", "subProfileId"])
data class UserSubProfileModel(
    val userId: Long,
    val subProfileId: Long
) {
    companion object {
        const val TABLE_NAME = "UserSubProfileModel"
        const val COL_USER_ID = "userId"
        const val COL_PROFILE_ID = "subProfileId"
    }
}
