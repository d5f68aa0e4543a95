/*
 * Room table row linking a user to a provider, with an admin flag that defaults to false.
 */
package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserProviderModel(
    val userId: Long,
    val providerId: Long,
    val isAdmin: Boolean = false,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    companion object {
        const val TABLE_NAME = "UserProviderModel"
        const val COL_USER_ID = "userId"
        const val COL_PROVIDER_ID = "providerId"
    }
}
