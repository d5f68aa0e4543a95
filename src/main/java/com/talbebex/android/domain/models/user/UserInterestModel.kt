package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a user to one interest (category); a user has one row per interest.
 */
@Entity
class UserInterestModel(
    val userId: Long,
    val interestId: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    companion object {
        const val TABLE_NAME = "UserInterestModel"
        const val COL_USER_ID = "userId"
        const val COL_INTEREST_ID = "interestId"
    }
}
