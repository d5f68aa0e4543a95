package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserAdminProviderModel(
    val userId: Long,
    val providerId: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    /**
     * Names for string queries. COL_USER_PROFILE_ID refers to the userId column.
     */
    companion object {
        const val TABLE_NAME = "UserAdminProviderModel"
        const val COL_USER_PROFILE_ID = "userId"
        const val COL_PROVIDER_ID = "providerId"
    }
}
