package com.talbebex.android.domain.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserNetworkModel(
    val userId: Long,
    val friendId: Long,
    val state: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    /**
     * COL_TYPE names the state column.
     */
    companion object {
        const val TABLE_NAME = "UserNetworkModel"
        const val COL_USER_ID = "userId"
        const val COL_TYPE = "state"

        /**
         * Codes stored in state.
         */
        const val NOT_FRIEND = 0
        const val FRIEND = 1
        const val BLOCKED = 2
        const val SENT = 3
        const val RECEIVED = 4
    }
}
