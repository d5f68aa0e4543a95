package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProviderInstructorModel(
    val userId: Long,
    val providerId: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    /**
     * Table and column names for queries written as strings.
     */
    companion object {
        const val TABLE_NAME = "ProviderInstructorModel"
        const val COL_USER_ID = "userId"
        const val COL_PROVIDER_ID = "providerId"
    }
}
